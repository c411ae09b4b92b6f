/*
 * Returns the wrapped activity's default ViewModelProvider.Factory whenever this no-argument
 * function object is invoked.
 */
package com.lorlara.srxsc.v2.ui.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class GoToChatDefaultFactory(private val activity:ComponentActivity):()-> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
