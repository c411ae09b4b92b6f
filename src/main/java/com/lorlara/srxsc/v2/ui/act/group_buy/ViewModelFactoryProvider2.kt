/*
 * Same lookup as ViewModelFactoryProvider: each invoke returns the given activity's
 * defaultViewModelProviderFactory, read when called.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider2(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
