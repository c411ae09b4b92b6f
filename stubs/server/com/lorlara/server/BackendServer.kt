// Stand-in for the shop's backend: an HTTP server on 127.0.0.1 keeping an in-memory shop seeded from stubs/server/data.json.
package com.lorlara.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class BackendServer private constructor(val store: Store, private val http: HttpServer) {

    /** The chat websocket; its url is the setting srxsc.socket. */
    val chat = ChatSocket(store).open()

    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    fun stop() { http.stop(0); chat.stop() }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath.trimStart('/')
        if (path.startsWith("img/")) return send(ex, "image/png", PICTURE)
        val params = HashMap<String, String>()
        parseForm(ex.requestURI.rawQuery, params)
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val json = if (type.contains("json") && text.isNotBlank()) JsonParser.parseString(text) else null
        if (type.contains("x-www-form-urlencoded")) parseForm(text, params)
        // Only the parts' file names are kept, joined by commas into the file parameter. The
        // uploaded bytes are dropped, so common/uploads records names and not contents, unlike a
        // real upload endpoint, which stores the file.
        if (type.contains("multipart")) Regex("filename=\"([^\"]*)\"").findAll(text).joinToString(",") { it.groupValues[1] }.takeIf { it.isNotEmpty() }?.let { params["file"] = it }
        val token = ex.requestHeaders.getFirst("token")
            ?: ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") ?: params["token"]
        val found = router.find(ex.requestMethod, path)
        val envelope = JsonObject()
        synchronized(store) {
            try {
                if (found == null) throw ApiError(404, "no route ${ex.requestMethod} $path")
                val req = Request(store, params, json, token, found.second)
                val out = found.first(req)
                envelope.addProperty("code", 1)
                envelope.addProperty("msg", if (out is Reply) out.msg else "success")
                envelope.add("data", gson.toJsonTree(if (out is Reply) out.data else out))
            } catch (e: ApiError) {
                if (e.code == 404) System.err.println("BackendServer: ${e.message}")
                envelope.addProperty("code", e.code)
                envelope.addProperty("msg", e.message)
            }
        }
        send(ex, "application/json; charset=utf-8", envelope.toString().toByteArray())
    }

    private fun send(ex: HttpExchange, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        val gson = Gson()
        /** The one plain picture served for every img/ address (shares and the intro pages' rows). */
        private val PICTURE = File("stubs/server/picture.png").readBytes()
        // The first route that matches answers: PromotionRoutes' orders/getGroupInfo comes before OrderRoutes' orders/{id}.
        val router = Router().also { r -> listOf(StartRoutes, CatalogRoutes, AccountRoutes, BuyRoutes, PromotionRoutes, OrderRoutes, MineRoutes, MessageRoutes, PurchaseRoutes, RewardRoutes).forEach { it.install(r) } }

        fun start(port: Int = 0, data: File = File("stubs/server/data.json")): BackendServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val server = BackendServer(Store.load(data), http)
            server.store.url = server.url
            http.createContext("/") { server.handle(it) }
            http.start()
            System.setProperty("srxsc.socket", server.chat.url)
            return server
        }

        private fun parseForm(text: String?, into: MutableMap<String, String>) {
            text?.split('&')?.filter { it.isNotEmpty() }?.forEach {
                val kv = it.split('=', limit = 2)
                into[URLDecoder.decode(kv[0], "UTF-8")] = URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
            }
        }

        @JvmStatic
        fun main(args: Array<String>) {
            println(start(args.firstOrNull()?.toInt() ?: 8080).url)
        }
    }
}
