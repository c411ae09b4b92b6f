/*
 * Bound service that owns one chat WebSocket. onCreate builds the socket for the configured URL
 * and connects it, and each received message is re-sent as a broadcast. sendMsg writes outgoing
 * text and onDestroy closes the socket. Callers reach sendMsg through the binder's getService.
 */
package com.lorlara.srxsc.v2.ui.chat.im;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.lorlara.lib.config.ConfigKt;

import java.net.URI;

/**
 * 聊天长连接服务：连接 BASE_URL_WebSocket，把收到的每条消息以广播 com.lorlara.servicecallback.content 转发（extra message）。
 */
public class JWebSocketClientService extends Service {
    public JWebSocketClient client;
    private final JWebSocketClientBinder binder = new JWebSocketClientBinder();
    /**
     * Messages arrive on the socket's own thread, and this main-looper handler moves each
     * broadcast onto the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public class JWebSocketClientBinder extends Binder {
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        client = new JWebSocketClient(URI.create(ConfigKt.getBASE_URL_WebSocket())) {
            @Override
            public void onMessage(String message) {
                super.onMessage(message);
                Intent intent = new Intent("com.lorlara.servicecallback.content").setPackage(getPackageName());
                intent.putExtra("message", message);
                handler.post(() -> sendBroadcast(intent));
            }
        };
        // connect returns without waiting for the handshake, so the socket may not be open yet
        // when a caller first uses sendMsg.
        client.connect();
    }

    public void sendMsg(String msg) {
        // Text sent while the socket is closed or still connecting is dropped silently, not
        // queued.
        if (client != null && client.isOpen()) {
            client.send(msg);
        }
    }

    @Override
    public void onDestroy() {
        if (client != null) {
            client.close();
        }
        super.onDestroy();
    }
}
