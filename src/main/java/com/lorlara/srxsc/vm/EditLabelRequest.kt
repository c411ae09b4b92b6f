/*
 * Sends its map of fields to apiService.editLabel on invoke; the payload is typed Any.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.v2.http.apiService

class EditLabelRequest(private val map: HashMap<String, Any>) {
  suspend fun invoke(): BaseResponse<Any> = apiService.editLabel(map)
}
