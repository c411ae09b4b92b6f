package com.lorlara.srxsc.v2.ui.chat

import android.util.Log
import java.net.URI
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

/**
 * Every callback only logs; subclasses override these to act on connection events and messages.
 */
open class MyWebSocketClient(serverUri: URI) : WebSocketClient(serverUri) {
    val TAG = "MyWebSocketClient"

    //建立连接时调用
    override fun onOpen(handshakedata: ServerHandshake?) {
        Log.i(TAG, "onOpen handshakedata=$handshakedata")
    }

    //当真正建立连接后收到消息时调用
    override fun onMessage(message: String?) {
        Log.i(TAG, "onMessage message=$message")
    }

    //关闭连接时调用
    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        Log.i(TAG, "onClose code=$code reason=$reason remote=$remote")
    }

    //连接出错时调用
    override fun onError(ex: Exception?) {
        // Errors are logged at info level, the same as normal events.
        Log.i(TAG, "onError ex=$ex")
    }
}
