/*
 * Supplies the activity's own ViewModelStore when called, and reading it before the activity is
 * attached throws.
 */
package com.lorlara.srxsc.ui.product

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
