/*
 * Contract shared by the base activities and fragment, covering the loading indicator, toasts, and
 * permission requests with callbacks.
 */
package com.lorlara.lib.base

interface BaseView {

    fun showLoadingView(content: String? = null)

    fun hideLoadingView()

    fun toast(content: String)

    fun requestPermission(permission: String, onGrant: () -> Unit, onDeny: () -> Unit)
}
