/*
 * Same as ViewModelStoreProvider: each invoke hands back the given activity's viewModelStore, read
 * when called.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
