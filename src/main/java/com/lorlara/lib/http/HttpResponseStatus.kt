/*
 * Contract for objects that report a request's lifecycle stage and any failure, and derive a
 * user-facing tip from them. START and SUCCESS map to fixed string resources. FAILURE and EMPTY
 * reuse the exception message, or give an empty string when no exception is set.
 */
package com.lorlara.lib.http

import com.lorlara.lib.R
import com.lorlara.lib.base.BaseApplication

interface HttpResponseStatus {

    var status: Status

    var exception: Throwable?

    enum class Status {
        START,
        SUCCESS,
        FAILURE,
        EMPTY
    }

    val statusTip: String get() {
        return when(status) {
            Status.START -> {
                BaseApplication.INSTANCE.resources.getString(R.string.http_start)
            }
            Status.SUCCESS -> {
                BaseApplication.INSTANCE.resources.getString(R.string.http_success)
            }
            Status.FAILURE, Status.EMPTY -> {
                exception?.message ?: ""
            }
        }
    }


}
