// Stand-in for the shop's backend: routes (method + path pattern with {name} parts) to handlers.
package com.lorlara.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject

class ApiError(val code: Int, msg: String) : Exception(msg)

/** A handler's data with its own message. */
class Reply(val data: Any?, val msg: String)

class Request(
    val store: Store,
    val params: Map<String, String>,
    val body: JsonElement?,
    val token: String?,
    val vars: Map<String, String>
) {
    fun str(name: String): String? = vars[name] ?: params[name]
        ?: (body as? JsonObject)?.get(name)?.takeIf { it.isJsonPrimitive }?.asString

    fun int(name: String, default: Int = 0): Int = str(name)?.toIntOrNull() ?: default

    val userOrNull: JsonObject? get() = store.user(token)

    /** The signed-in user, or the app's 401 envelope. */
    val user: JsonObject get() = userOrNull ?: throw ApiError(401, "请先登录")
}

/** The signed-in user's rows of the named list. */
fun mine(req: Request, name: String) = req.store.list(name).filter { it.i("user_id") == req.user.i("id") }

fun interface Routes {
    fun install(r: Router)
}

/** The time of the request, as the data file writes times. */
fun now(): String = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

/** The seconds left of the half hour an unpaid order has to be paid, counted from its create_time (the order list and the pay page). */
fun payLeft(order: JsonObject): Long = maxOf(0L, 1800 - java.time.Duration.between(java.time.LocalDateTime.parse(order.s("create_time").replace(' ', 'T')), java.time.LocalDateTime.now()).seconds)

/** The pay request fields that the app hands to WeChat (WXPayEntity); the WeChat stand-in answers cancelled, so it stays unpaid. */
fun wxPay(prepayId: String) = mapOf("appid" to "wx-stand-in", "partnerid" to "1", "prepayid" to prepayId,
    "timestamp" to (System.currentTimeMillis() / 1000).toString(), "noncestr" to prepayId, "package" to "Sign=WXPay", "sign" to "0")

class Router {
    private val routes = ArrayList<Triple<String, Regex, (Request) -> Any?>>()
    private val names = ArrayList<List<String>>()

    fun on(method: String, pattern: String, handler: (Request) -> Any?) {
        names.add(Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList())
        routes.add(Triple(method, Regex(pattern.trimStart('/').replace(Regex("\\{\\w+}"), "([^/]+)")), handler))
    }

    fun get(pattern: String, handler: (Request) -> Any?) = on("GET", pattern, handler)
    fun post(pattern: String, handler: (Request) -> Any?) = on("POST", pattern, handler)
    fun put(pattern: String, handler: (Request) -> Any?) = on("PUT", pattern, handler)
    fun delete(pattern: String, handler: (Request) -> Any?) = on("DELETE", pattern, handler)

    fun find(method: String, path: String): Pair<(Request) -> Any?, Map<String, String>>? {
        routes.forEachIndexed { i, (m, regex, handler) ->
            val match = regex.matchEntire(path)
            if (m == method && match != null) return handler to names[i].zip(match.groupValues.drop(1)).toMap()
        }
        return null
    }
}
