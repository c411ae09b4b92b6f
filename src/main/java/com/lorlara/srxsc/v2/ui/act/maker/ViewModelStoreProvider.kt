/*
 * Returns the activity's ViewModelStore, reading it each time the function is invoked.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
