package com.lorlara.srxsc.v2.ui.chat

import android.content.Context
import android.os.Vibrator
import com.raltazo.mvvm.base.BaseApp

/** 应用上下文，供聊天界面使用。 */
val app: Context get() = BaseApp.appContext

/** 按住说话时轻振一下。 */
fun Context.vibrateTiny() {
    (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(20)
}
