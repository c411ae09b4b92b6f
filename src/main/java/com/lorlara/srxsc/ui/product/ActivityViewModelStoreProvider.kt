/*
 * Wraps a ComponentActivity so its ViewModelStore can be passed around as a function, fetched on
 * each call.
 */
package com.lorlara.srxsc.ui.product

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
