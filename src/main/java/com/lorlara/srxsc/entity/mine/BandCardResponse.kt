/*
 * Declares an empty class with no properties and no BaseResponse parent.
 */
package com.lorlara.srxsc.entity.mine

class BandCardResponse
