// Stand-in for the shop's backend: the in-memory shop, a JSON tree read from data.json that the routes read and change.
package com.lorlara.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

class Store(val root: JsonObject) {

    /** The server's own address, for the absolute addresses of shares and pictures (set as the server starts). */
    var url = ""

    fun list(name: String): List<JsonObject> = root.getAsJsonArray(name).map { it.asJsonObject }

    fun find(name: String, id: Int): JsonObject? = list(name).firstOrNull { it.i("id") == id }

    fun add(name: String, item: JsonObject): JsonObject {
        item.addProperty("id", (list(name).maxOfOrNull { it.i("id") } ?: 0) + 1)
        root.getAsJsonArray(name).add(item)
        return item
    }

    fun remove(name: String, item: JsonObject) = root.getAsJsonArray(name).remove(item)

    fun user(token: String?): JsonObject? =
        if (token.isNullOrEmpty()) null else list("users").firstOrNull { it.s("token") == token }

    companion object {
        /** The seed's unpaid orders are placed as it loads, so they have their half hour to be paid (payLeft). */
        fun load(file: File) = Store(JsonParser.parseString(file.readText()).asJsonObject).apply {
            list("orders").filter { it.i("status") == 0 }.forEach { it.addProperty("create_time", now()) }
        }
    }
}

fun JsonObject.s(name: String): String = get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""
fun JsonObject.i(name: String): Int = get(name)?.takeUnless { it.isJsonNull }?.asInt ?: 0
fun JsonObject.o(name: String): JsonObject = getAsJsonObject(name)
fun JsonObject.a(name: String): JsonArray = getAsJsonArray(name)
fun JsonObject.set(name: String, value: Any?) = add(name, BackendServer.gson.toJsonTree(value))
/** A new store row of [kv]. */
fun obj(vararg kv: Pair<String, Any?>) = JsonObject().also { o -> kv.forEach { (k, v) -> o.set(k, v) } }
fun JsonElement.ints(): List<Int> = asJsonArray.map { it.asInt }
