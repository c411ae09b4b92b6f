/*
 * Returns the given activity's ViewModelStore, fetched from the activity on every call.
 */
package com.lorlara.srxsc.v2.ui.homenew

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
