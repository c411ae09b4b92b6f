/*
 * Wraps a server reply of code, msg and data and answers the base response checks from those
 * fields.
 */
package com.lorlara.srxsc.v2.api

import com.raltazo.mvvm.network.BaseResponse

data class ApiResponse<T> (
     val code: Int,
     val msg: String,
     val data: T
) : BaseResponse<T>() {
     override fun isSuccess(): Boolean {
          // Any other code, 401 included, is a failure.
          return code == 1 || code == 10001
     }

     override fun getResponseCode(): Int {
          return code
     }

     override fun getResponseData(): T {
          return data
     }

     override fun getResponseMsg(): String {
          return msg
     }

     override fun isLoginError(): Boolean {
          return code == 401
     }

}
