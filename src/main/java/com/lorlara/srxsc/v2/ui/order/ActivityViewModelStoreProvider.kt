/*
 * Wraps a ComponentActivity as a no-argument function that returns the activity's ViewModelStore
 * whenever it is invoked.
 */
package com.lorlara.srxsc.v2.ui.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
