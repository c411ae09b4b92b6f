/*
 * Dialog that shows a level image with close and confirm buttons, and clicks reach onClick through
 * the binding's listener.
 */
package com.lorlara.srxsc.v2.ui.score

import android.content.Context
import android.view.View
import com.raltazo.mvvm.widget.BaseMvvmDialog
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogSigninLevelBinding
import com.lorlara.srxsc.utils.ImageUtils

class SignInLevelDialog(context: Context,private val onSure:()->Unit) : BaseMvvmDialog<DialogSigninLevelBinding>(context),View.OnClickListener {
	
	override fun getLayout(): Int =R.layout.dialog_signin_level
	override fun init() {
		mDatabind.listener=this
	}
	
	override fun onClick(v: View?) {
		when(v?.id){
			R.id.imgClose-> dismiss()
			// onSure runs before dismiss, so the caller's action happens on confirm, while close
			// only dismisses.
			R.id.tvSure->{
				onSure()
				dismiss()
			}
		}
	}
	
	fun setLevelImage(url:String){
		ImageUtils.loadRoundCornerImage(context,mDatabind.imgLevel,url)
	}
}
