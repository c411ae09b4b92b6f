/*
 * Returns the wrapped activity's ViewModelStore each time this no-argument function object is
 * invoked.
 */
package com.lorlara.srxsc.v2.ui.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class GoToChatViewModelStore(private val activity:ComponentActivity):()-> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
