/*
 * Returns the activity's default ViewModel factory, reading it each time the function is invoked.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory

}
