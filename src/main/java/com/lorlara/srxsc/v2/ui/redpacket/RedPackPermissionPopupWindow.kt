/*
 * Shows a popup of permission-scope choices that slides in and out vertically over 400 ms. It
 * reports the chosen value through the permissionType callback passed to the constructor.
 */
package com.lorlara.srxsc.v2.ui.redpacket

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import com.lorlara.srxsc.R

import razerdp.basepopup.BasePopupWindow

class RedPackPermissionPopupWindow(context: Context,private val permissionType: (Int) -> Unit) : BasePopupWindow(context){

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.red_pack_permission_popup)
    }

    override fun onCreateShowAnimation(w: Int, h: Int): Animation {
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    override fun onViewCreated(contentView: View) {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        // Each choice dismisses first and then calls permissionType: tvAllPeople sends 2 and
        // tvNewUser sends 1, while tvCancel dismisses without calling it.
        findViewById<TextView>(R.id.tvAllPeople).setOnClickListener {
            dismiss()
            permissionType.invoke(2)
        }
        findViewById<TextView>(R.id.tvNewUser).setOnClickListener {
            dismiss()
            permissionType.invoke(1)
        }
    }
}
