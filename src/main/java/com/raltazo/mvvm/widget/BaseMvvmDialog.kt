/*
 * Base dialogs. Construction sets a content view with no title. Dialog's onCreate, which runs on
 * the first show, then styles the window and calls the subclass's init.
 */
package com.raltazo.mvvm.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A centred dialog on a transparent window whose content is the binding of getLayout(), inflated at
 * construction so subclasses may fill it before show(); init() runs once, when first shown.
 */
abstract class BaseMvvmDialog<DB : ViewDataBinding>(context: Context) : Dialog(context) {

    @Suppress("LeakingThis")
    val mDatabind: DB = DataBindingUtil.inflate(LayoutInflater.from(context), getLayout(), null, false)

    init {
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(mDatabind.root)
    }

    abstract fun getLayout(): Int

    abstract fun init()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupWindow runs before init, so init sees the final window settings; subclasses
        // override it to place the window.
        window?.let { setupWindow(it) }
        init()
    }

    protected open fun setupWindow(window: Window) {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setGravity(Gravity.CENTER)
    }
}

/** A BaseMvvmDialog anchored at the bottom of the screen, full width. */
abstract class BaseBottomMvvmDialog<DB : ViewDataBinding>(context: Context) : BaseMvvmDialog<DB>(context) {

    override fun setupWindow(window: Window) {
        super.setupWindow(window)
        // Replaces the CENTER gravity set by the base class, and the MATCH_PARENT width spans the
        // screen.
        window.setGravity(Gravity.BOTTOM)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}

/** A centred dialog on a transparent window showing getLayout(); init() runs once, when first shown. */
abstract class BaseDialog(context: Context) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // getLayout runs during construction here too, so it must not read subclass fields.
        @Suppress("LeakingThis")
        setContentView(getLayout())
    }

    abstract fun getLayout(): Int

    abstract fun init()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike BaseMvvmDialog, it leaves the window gravity as Dialog sets it.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        init()
    }
}
