// Stand-in for the shop's chat websocket: a login frame gives each connection a client id (bound to a user by bindByUid); frames go to the other side.
package com.lorlara.server

import com.google.gson.JsonParser
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.CountDownLatch
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

/**
 * Serves a websocket on a free local port; each connection's random id goes out in a login frame,
 * and push reaches connections matching a user's client_id.
 */
class ChatSocket(private val store: Store) : WebSocketServer(InetSocketAddress("127.0.0.1", 0)) {

    private val started = CountDownLatch(1)

    val url: String get() = "ws://127.0.0.1:$port/wss"

    /** Starts listening and waits until the port is bound. */
    fun open() = apply { start(); started.await() }

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        conn.setAttachment(UUID.randomUUID().toString())
        conn.send("""{"msg_type":"login","message":"login","data":{"client_id":"${conn.getAttachment<String>()}"}}""")
    }

    /** A user's frame goes to the connections of the shop user it names. */
    override fun onMessage(conn: WebSocket, message: String) {
        val to = JsonParser.parseString(message).asJsonObject.s("shop_user_id").toIntOrNull() ?: return
        push(to, message)
    }

    /** Sends [frame] to every connection bound to the user [uid]. */
    fun push(uid: Int, frame: String) {
        val ids = synchronized(store) { store.list("users").filter { it.i("id") == uid }.map { it.s("client_id") } }
        connections.filter { it.getAttachment<String>() in ids }.forEach { it.send(frame) }
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {}
    override fun onError(conn: WebSocket?, ex: Exception) {}
    override fun onStart() = started.countDown()
}
