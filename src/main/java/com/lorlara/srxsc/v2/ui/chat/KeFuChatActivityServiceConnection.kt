/*
 * Connects the bound JWebSocketClientService to a KeFuChatActivity by copying the binder, its
 * service and that service's client into the activity's fields. On disconnect it only logs, so the
 * activity keeps the references it already has.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log

import com.lorlara.srxsc.v2.ui.chat.im.JWebSocketClientService

class KeFuChatActivityServiceConnection(private val activity: KeFuChatActivity) :
    ServiceConnection {
    override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
        Log.e("MainActivity", "服务与活动成功绑定")
        // The cast throws if a different kind of binder arrives. The next two assignments read
        // from the field set here, and if any value is null the later fields become null.
        activity.binder = iBinder as JWebSocketClientService.JWebSocketClientBinder
        activity.jWebSClientService =
            activity.binder?.service
        activity.client =
            activity.jWebSClientService?.client
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
        Log.e("MainActivity", "服务与活动成功断开")
    }
}
