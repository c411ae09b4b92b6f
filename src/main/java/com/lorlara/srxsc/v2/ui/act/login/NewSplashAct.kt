/*
 * Sends the user on by a stored consent flag. initData reads the isAgree boolean from the isAgree
 * preferences. If it is true, initData starts SplashActivity through singleTop and finishes; if
 * not, it shows LoginHintDialog. initUI sets the dialog's listener: confirming stores the flag and
 * takes the same route, and closing only finishes.
 */
package com.lorlara.srxsc.v2.ui.act.login

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.utils.SPUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.login.SplashActivity
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.vm.LoginViewModel
import com.lorlara.srxsc.widget.dialog.LoginHintDialog
import com.lorlara.srxsc.widget.dialog.SureLinstener

class NewSplashAct : ViewModelActivity<LoginViewModel>(R.layout.ac_splash_new) {

    /**
     * The model is fetched through an AndroidViewModelFactory over the application, and the lazy
     * local is resolved at once by the return.
     */
    override fun setViewModel(): LoginViewModel {
       val viewModel:LoginViewModel by lazy {
            ViewModelProvider(this,ViewModelProvider.AndroidViewModelFactory(application)).get(LoginViewModel::class.java)
        }

       return viewModel
    }

         var sure = true

    override fun initData() {

        // A missing flag counts as false, so on a first launch the dialog is shown.
        if (!SPUtil.getInstance("isAgree").getBoolean("isAgree",false)) {
            mLoginHintDialog.show()
        } else {
            startActivity(singleTop(Intent(this, SplashActivity::class.java)))
            finish()
        }
    }


    val mLoginHintDialog :  LoginHintDialog by lazy {
        LoginHintDialog(this)
    }
    override fun initUI() {

        mLoginHintDialog.setSureLinstener(object : SureLinstener{
            override fun onSure() {
                sure = false
                // Saving the flag before navigating sends later launches straight down the
                // SplashActivity branch in initData.
                SPUtil.getInstance("isAgree").putBoolean("isAgree",true)
                startActivity(singleTop(Intent(this@NewSplashAct, SplashActivity::class.java)))
                finish()
            }

            // Closing stores nothing, so the dialog returns on the next launch.
            override fun onClose() {
                finish()
            }
        })

    }


}
