/*
 * Receives the bind result for GoToChatActivity: on connection it casts the binder to
 * JWebSocketClientService.JWebSocketClientBinder and stores the binder, its service and that
 * service's client on the activity, while disconnection only logs.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log

import com.lorlara.srxsc.v2.ui.chat.im.JWebSocketClientService

class GoToChatServiceConnection(private val activity:GoToChatActivity):ServiceConnection {
    override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
        Log.e("MainActivity", "服务与活动成功绑定")
        (iBinder as JWebSocketClientService.JWebSocketClientBinder).also {
            activity.binder = it
            activity.jWebSClientService = it.getService()
            // Stays null whenever jWebSClientService is null.
            activity.client = activity.jWebSClientService?.client
        }
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
        Log.e("MainActivity", "服务与活动成功断开")
    }

}
