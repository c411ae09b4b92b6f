/*
 * Application base that stores itself in INSTANCE, applies shared settings, then calls
 * prepareOnAllThread in every process and prepareOnMainThread only in the process named after the
 * package.
 */
package com.lorlara.lib.base

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import com.hjq.permissions.XXPermissions
import com.raltazo.mvvm.base.BaseApp

abstract class BaseApplication : BaseApp() {

    companion object {
        lateinit var INSTANCE: Application
    }

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        setPreferenceName("23333")
        XXPermissions.setScopedStorage(true)

        prepareOnAllThread()
        if (isMainThread()) {
            prepareOnMainThread()
        }
    }

    /**
     * Checks the process, not the thread: it finds the running process with this pid and compares
     * its name to the package name, returning false if the pid is not listed.
     */
    private fun isMainThread(): Boolean {
        val pid = android.os.Process.myPid()
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val list = am.runningAppProcesses
        for (info in list) {
            if (info.pid == pid) {
                return applicationInfo.packageName == info.processName
            }
        }
        return false
    }

    abstract fun prepareOnMainThread()

    abstract fun prepareOnAllThread()
}
