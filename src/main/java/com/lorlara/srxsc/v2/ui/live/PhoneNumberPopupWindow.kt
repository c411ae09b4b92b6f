/*
 * Shows a popup where the user types a phone number and passes it to the caller's onClick
 * callback. The library inflates the layout, then calls onViewCreated, which wires the close icon
 * and a text watcher. The field stays null until then, so setClearTxt does nothing if called
 * earlier.
 */
package com.lorlara.srxsc.v2.ui.live

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation

import com.lorlara.lib.widget.ClearEditText
import com.lorlara.srxsc.R

import razerdp.basepopup.BasePopupWindow

class PhoneNumberPopupWindow(context: Context, val onClick: ((String) -> Unit)) :
    BasePopupWindow(context) {

    /**
     * Assigned in onViewCreated, because the content view does not exist yet while the object is
     * being constructed.
     */
    private var edtPWPhone: ClearEditText? = null


    override fun onCreateContentView(): View {
        return createPopupById(R.layout.layout_phone_number_popup_window)
    }

    override fun onCreateShowAnimation(
        contentWidth: Int,
        contentHeight: Int
    ): Animation {
        // Moves from offset 1 to 0 over 400 ms; the dismiss animation runs the same values in
        // reverse.
        return getTranslateVerticalAnimation(
            1f, 0f, 400
        )
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(
            0f, 1f, 400
        )
    }

    override fun onViewCreated(contentView: View) {
        findViewById<View>(R.id.imgPWClose).setOnClickListener {
            dismiss()
        }
        edtPWPhone = findViewById(R.id.edtPWPhone)
        // A complete 11-digit phone number closes the popup and is passed on
        edtPWPhone?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
            // Only the length is checked; the popup is dismissed before onClick runs, and pasting
            // 12 characters at once never matches.
            override fun afterTextChanged(editable: Editable) {
                val phoneNumber = editable.toString()
                if (phoneNumber.length == 11) {
                    dismiss()
                    onClick.invoke(phoneNumber)
                }
            }

        })
    }

    fun setClearTxt(){
        // This also fires afterTextChanged, but length 0 fails the check, so no callback follows.
        edtPWPhone?.setText("")
    }


}
