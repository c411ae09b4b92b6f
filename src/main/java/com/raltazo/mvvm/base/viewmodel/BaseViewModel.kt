/*
 * Gives every ViewModel a set of LiveData events that the request helpers post and the activity
 * and fragment base classes observe.
 */
package com.raltazo.mvvm.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    /**
     * Built on first use and owned by this ViewModel instance.
     */
    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /** Events the activity/fragment base observes: show or dismiss the loading dialog, a toast, an expired login. */
    inner class UiLoadingChange {
        val showDialog = MutableLiveData<String>()
        val dismissDialog = MutableLiveData<Boolean>()
        val toast = MutableLiveData<String>()
        val tokenExpired = MutableLiveData<String>()
    }
}
