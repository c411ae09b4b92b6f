/*
 * Holds server addresses and app keys; the var URLs can be reassigned at runtime, the const values
 * cannot.
 */
package com.lorlara.lib.config

/*
 *描述：更变baseurl
*/
var BASE_URL = "http://app.backend.example/"

var BASE_URL_BindChat = "https://chat.backend.example/"


var BASE_URL_WebSocket = "wss://chat.backend.example/wss"

var SHOP_BASE_URL = "https://chat.backend.example/"

const val BASE_URL_Release = "http://app.backend.example/"

const val WX_APP_ID = "YOUR_WX_APP_ID"

const val BUGLY_APP_ID = ""

//  是否要替换新的订单详情
fun isNewOrdeDetail() = true
