package com.lorlara.srxsc.v2.ui.chat

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorlara.srxsc.R
import razerdp.basepopup.BasePopupWindow

/**
 * Shows a popup holding one text view that slides in and out vertically over 400 ms, and closes
 * when its content container is tapped.
 */
class MyTextPopupWindow(context: Context) : BasePopupWindow(context) {

    var tvContent: TextView? = null

    /**
     * Moves from a full-height offset to its resting place; the dismiss animation runs the same
     * path in reverse.
     */
    override fun onCreateShowAnimation(width: Int, height: Int): Animation {
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_my_text)
    }

    /**
     * tvContent is bound only here, so setTextData shows text only once this has run; an earlier
     * call is dropped by the null-safe assignment.
     */
    override fun onViewCreated(contentView: View?) {
        setOutSideTouchable(true)
        tvContent = findViewById(R.id.tvContent)
        findViewById<RelativeLayout>(R.id.relContent).setOnClickListener {
            dismiss()
        }
    }

    //设置数据
    fun setTextData(txt:String){
        tvContent?.text=txt
    }

}
