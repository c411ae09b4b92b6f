/*
 * Returns the given activity's viewModelStore whenever invoked, so view models obtained through it
 * are scoped to that activity.
 */
package com.lorlara.srxsc.v2.ui.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore  {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
