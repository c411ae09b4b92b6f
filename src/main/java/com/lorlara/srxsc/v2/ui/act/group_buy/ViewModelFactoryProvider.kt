/*
 * Supplies the activity's default ViewModelProvider.Factory on each invoke, reading the property
 * at call time instead of caching it.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
