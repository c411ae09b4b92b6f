/*
 * Handles real-name verification. It either shows an input form or a read-only card with the
 * verified name, ID number and avatar. initData calls gerVerify, whose result arrives on
 * certificationData. A code of 0 shows the form group and hides ll_stop; any other code switches
 * to the verified layout, with a white title and back icon and a different background. Submitting
 * the form calls cancelCollection with the name and ID number, and a SUCCESS on
 * certificationSetData ends the activity with RESULT_OK. start() launches it for a result through
 * the singleTop intent.
 */
package com.lorlara.srxsc.ui.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.vm.CertificationModel

class CertificationActivity :
    ViewModelActivity<CertificationModel>(R.layout.activity_certification) {
    companion object {
        fun start(activity: Activity, requestCode: Int) {
            Intent(activity, CertificationActivity::class.java)
                .apply {
                    // The requestCode comes back to the caller's result handling when this
                    // activity finishes with setResult.
                    activity.startActivityForResult(this.singleTop(), requestCode)
                }
        }
    }

    override fun setViewModel(): CertificationModel = ViewModelProvider(
        this,
        ViewModelProvider.AndroidViewModelFactory(
            application
        ))
        .get(CertificationModel::class.java)

    override fun statusTitleBar(): View? = findViewById<TitleBar>(R.id.titleCertification)

    override fun initUI() {

        findViewById<TextView>(R.id.tvSubmitCertification)
            .setOnClickListener {
                // Both fields must be non-empty. The first empty one shows its own toast and the
                // submission stops, so the view model is called only with two filled values.
                if (findViewById<EditText>(R.id.edtRealName).text.isNullOrEmpty()) {
                    ToastUtil.show("姓名不能为空")
                    return@setOnClickListener
                }

                if (findViewById<EditText>(R.id.edtCardNo).text.isNullOrEmpty()) {
                    ToastUtil.show("身份证不能为空")
                    return@setOnClickListener
                }

                getViewModel().cancelCollection(findViewById<EditText>(R.id.edtRealName).text.toString(),
                    findViewById<EditText>(R.id.edtCardNo).text.toString())
            }

    }

    override fun initData() {
        getViewModel().gerVerify()
    }

    override fun initViewModel() {

        getViewModel().certificationData
            .observe(this) { response ->
                if (response.status == HttpResponseStatus.Status.SUCCESS) {
                    // If the body is null, this comparison is false, so a null body also leads to
                    // the verified layout rather than the form.
                    if (response.response?.code == 0) {
                        findViewById<LinearLayout>(R.id.ll_stop).visibility = View.GONE
                        findViewById<Group>(R.id.group).visibility = View.VISIBLE
                    } else {
                        // The verified layout has a different background image, so the title text
                        // and back icon are switched to white to suit it.
                        findViewById<TitleBar>(R.id.titleCertification).apply {
                            setTitleTextColor(ContextCompat.getColorStateList(
                                this@CertificationActivity,
                                R.color.colorWhite
                            ))
                            setLeftIcon(R.mipmap.ic_back_white)
                        }
                        findViewById<ConstraintLayout>(R.id.clCertification)
                            .setBackgroundResource(R.mipmap.bg_certification_one)
                        findViewById<Group>(R.id.group).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_stop).visibility = View.VISIBLE
                        // A null name or id_card leaves the TextView empty. A null avatar is
                        // turned into the text "null" by toString before being passed to the
                        // loader.
                        findViewById<TextView>(R.id.tvUsername).text = response.response?.data?.name
                        findViewById<TextView>(R.id.tvCardNumber).text = response.response?.data?.id_card
                        ImageUtils.loadCircleImage(
                            this,
                            findViewById(R.id.imgAvatar),
                            response.response?.data?.avatar.toString()
                        )
                    }
                }
            }
        getViewModel().certificationSetData
            .observe(this) { response ->
                handlerResponseStatus(response.status, response.statusTip)
                if (response.status == HttpResponseStatus.Status.SUCCESS) {
                    toast("实名认证成功")
                    // No intent data is attached here, unlike BindAliActivity, so the caller sees
                    // only RESULT_OK with its requestCode.
                    setResult(RESULT_OK)
                    finish()
                }
            }
    }

}
