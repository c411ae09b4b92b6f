/*
 * Wraps a GetUserVerifyInfoBean as the data of a BaseResponse.
 */
package unnamed

import com.lorlara.lib.http.BaseResponse

/**
 * data defaults to null when no value is supplied.
 */
data class GetUserVerifyInfoResponse(val data: GetUserVerifyInfoBean? = null) : BaseResponse()
