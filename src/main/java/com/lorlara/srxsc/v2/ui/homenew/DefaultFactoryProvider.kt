/*
 * Supplies the given activity's default ViewModel factory, reading it from the activity on every
 * call rather than once at construction.
 */
package com.lorlara.srxsc.v2.ui.homenew

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
