/*
 * Returns the wrapped activity's ViewModelStore as a no-argument function, reading it on every
 * call.
 */
package com.lorlara.srxsc.v2.ui.confirmshop

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider3(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
