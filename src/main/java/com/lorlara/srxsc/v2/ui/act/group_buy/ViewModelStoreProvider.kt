/*
 * Each invoke returns the viewModelStore of the wrapped activity, looked up at call time rather
 * than at construction.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
