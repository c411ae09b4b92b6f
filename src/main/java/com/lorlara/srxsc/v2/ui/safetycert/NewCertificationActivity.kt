/*
 * Runs identity-card certification: the user picks a picture for each side of the card, and each
 * picture is uploaded through MineViewModel. The returned URL is stored and sent to
 * CertificationModel.orcIdentify, and the recognition result fills in the name, ID number and
 * validity dates. Submitting sends the collected fields to userVerify. On start the activity loads
 * any existing verification record; if one exists, the form is shown read-only without upload
 * controls. The field isZF links the chain: the click that starts a pick sets it, and the later
 * upload and recognition observers read it to decide which side the result belongs to.
 */
package com.lorlara.srxsc.v2.ui.safetycert

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.lib.base.NewCertificationEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.http.UploadResponse
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.MatisseUtils
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.ui.safetycert.model.ORCIdentifyResponse
import com.lorlara.srxsc.vm.CertificationModel
import com.lorlara.srxsc.vm.MineViewModel
import com.zhihu.matisse.Matisse
import kotlinx.android.synthetic.main.activity_certification_new.*
import unnamed.GetUserVerifyInfoResponse

class NewCertificationActivity :
    ViewModelActivity<CertificationModel>(R.layout.activity_certification_new) {


    companion object {
        /**
         * The caller gets control back in its own onActivityResult with this requestCode; the
         * intent is first passed through the singleTop extension.
         */
        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, NewCertificationActivity::class.java).singleTop(), requestCode
            )
        }
    }

    /**
     * Set to 1 by relRXImg (portrait side) and 0 by relGHImg (emblem side) before the picker
     * opens; each upload and recognition result is routed by its value at the time that result
     * arrives.
     */
    var isZF = 0
    /**
     * Recomputed at every submit from imgCQYX's selected state, so its value between submits is
     * not used.
     */
    var is_long = 0
    /**
     * Matched in onActivityResult to recognise the picker's result.
     */
    val requestCodePicture: Int = 1023

    private val mineViewModel: MineViewModel by viewModels()

    //用户身份认证-提交参数
    var face_img: String = ""
    /**
     * face_img and back_img hold uploaded image URLs, while the dates come from recognition or the
     * time popup; any field never filled is submitted as an empty string.
     */
    var back_img: String = ""
    var effective_start_date: String = ""
    var effective_end_date: String = ""
    var name: String = ""
    var id_card: String = ""

    override fun setViewModel(): CertificationModel = createViewModel()

    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleCertification)
    }

    /**
     * Created on the first "look at example" click and reused afterwards.
     */
    val lookCertExampleDialog by lazy {
        LookCertExamplePopupWindow(this)
    }


    val timePopupWindow by lazy {
        // A value of "0" from the popup marks an incomplete choice; if either end is "0", the
        // previous dates and label are kept and only a toast is shown.
        CertificationTimePopupWindow(this) { startTime, endTime ->
            if (startTime == "0" || endTime == "0") {
                showToast("时间必须填写正确完整才行", this)
            } else {
                //重新赋值
                effective_start_date = startTime
                effective_end_date = endTime
                tvSfzDate.text = "$startTime 至 $endTime"
            }
        }
    }

    override fun initUI() {

        //点击提交认证
        tvSubmitCertification.setOnClickListener {
            // Only the name and ID number are required here; images and dates may still be empty
            // when userVerify is called.
            if (edtRealName.text.isNullOrEmpty() || tvIDNo.text.isNullOrEmpty()) {
                showToast("姓名和身份号码不能为空", this)
                return@setOnClickListener
            }
            name = edtRealName.text.toString()
            id_card = tvIDNo.text.toString()

            //长期有效处理  selected
            is_long = if (imgCQYX.isSelected) 1 else 0

            // Hidden again by the userVerifySetData observer on SUCCESS or FAILURE.
            showDialogLoadingView("正在加载中...")

            getViewModel().userVerify(
                face_img,
                back_img,
                effective_start_date,
                effective_end_date,
                name,
                is_long,
                id_card
            )

        }
        //长期有效文本
        llCQYX.setOnClickListener {
            // Only toggles the view; the flag is read into is_long at submit time.
            imgCQYX.isSelected = !imgCQYX.isSelected
        }
        //正反面
        relGHImg.setOnClickListener {
            isZF = 0
            // The picker runs only after the read permission is granted, and its result comes back
            // through onActivityResult under requestCodePicture.
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, {
                MatisseUtils.selectPicture(this, requestCodePicture, 1)
            }, {
                toast(getString(R.string.read_permission_deny))
            })
        }
        relRXImg.setOnClickListener {
            isZF = 1
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, {
                MatisseUtils.selectPicture(this, requestCodePicture, 1)
            }, {
                toast(getString(R.string.read_permission_deny))
            })
        }

        //刷新
        tvSuccessSure.setOnClickListener {
            // Reloads the verification record; the first observer then switches the screen to the
            // read-only layout.
            getViewModel().getUserVerifyInfo()
        }
        //查看示例
        tvLookExample.setOnClickListener {
            lookCertExampleDialog.showPopupWindow()
        }
        //识别有误
        tvIdentityProblem.setOnClickListener {
            showToast("识别有误时，请手动填写完整身份信息", this)
        }

        //设置时间的选择
        tvSfzDate.setOnClickListener {
            // Clears the popup before showing it, so an earlier choice is not shown again.
            timePopupWindow.setClearData()
            timePopupWindow.showPopupWindow()
        }
        tvSfzDateTitle.setOnClickListener {
            timePopupWindow.setClearData()
            timePopupWindow.showPopupWindow()
        }


    }

    override fun initData() {
        getViewModel().getUserVerifyInfo()
    }

    override fun initViewModel() {
        // A successful response with non-null data means a record is already saved, so the form is
        // locked; null data reopens it for a new submission.
        getViewModel()!!.getUserVerifyInfoSetData.observe(this, { httpResponse ->
            if (httpResponse.status === HttpResponseStatus.Status.SUCCESS) {
                if ((httpResponse.response as? GetUserVerifyInfoResponse)?.data != null) {
                    //代表已经有保存过了
                    //已认证，可更新认证内容
                    relImgSFZ.visibility = View.GONE
                    rlOne.visibility = View.VISIBLE
                    tvIdentityProblem.visibility = View.GONE
                    tvSubmitCertification.visibility = View.GONE
                    tvSuccessSure.visibility = View.GONE
                    cslSuccess.visibility = View.GONE
                    (httpResponse.response as? GetUserVerifyInfoResponse)?.data?.apply {
                        edtRealName.setText(name ?: "")
                        tvIDNo.setText(id_card ?: "")
                        tvSfzDate.text = "$effective_start_date 至 $effective_end_date"
                        // Inside apply, unqualified names resolve first to members of the response
                        // data object, so these lines read the server record and leave the
                        // activity's submit fields unchanged.
                        val is_long = is_long
                        imgCQYX.isSelected = is_long == 1
                    }

                    // Once a record exists, editing is turned off, and the submit button is hidden
                    // above.
                    edtRealName.isEnabled = false
                    tvIDNo.isEnabled = false
                    tvSfzDate.isEnabled = false
                    llCQYX.isEnabled = false

                } else {
                    //代表为空
                    relImgSFZ.visibility = View.VISIBLE
                    rlOne.visibility = View.VISIBLE
                    tvSubmitCertification.visibility = View.VISIBLE
                    tvIdentityProblem.visibility = View.VISIBLE
                    tvSuccessSure.visibility = View.GONE
                    cslSuccess.visibility = View.GONE
                    //恢复编辑权限
                    edtRealName.isEnabled = true
                    tvIDNo.isEnabled = true
                    tvSfzDate.isEnabled = true
                    llCQYX.isEnabled = true
                }
            }
            // Only FAILURE shows a toast; any other status is ignored.
            if (httpResponse.status === HttpResponseStatus.Status.FAILURE) {
                showToast(httpResponse.statusTip, this)
            }
        })
        getViewModel()!!.userVerifySetData.observe(this, { httpResponse ->
            when (httpResponse.status) {
                HttpResponseStatus.Status.SUCCESS -> {//提交认证成功
                    hideDialogLoadingView()
                    cslSuccess.visibility = View.VISIBLE
                    tvSuccessSure.visibility = View.VISIBLE
                    relImgSFZ.visibility = View.GONE
                    rlOne.visibility = View.GONE
                    // Notifies RxBus subscribers of the successful certification; the activity
                    // itself stays open on the success panel.
                    RxBus.post(NewCertificationEvent(1))
                    //至此成功认证
                }
                HttpResponseStatus.Status.FAILURE -> {
                    hideDialogLoadingView()
                    httpResponse.exception?.printStackTrace()
                    showToast(httpResponse.statusTip, this)
                }
                else -> {

                }
            }
        })

        //上传图片---->识别图片身份证
        mineViewModel.uploadPictureData.observe(this, { httpResponse ->
            when (httpResponse.status) {
                HttpResponseStatus.Status.SUCCESS -> {//上传图片成功
                    // If the response is not an UploadResponse or carries no URL, the observer
                    // returns without storing anything.
                    val data = httpResponse.response as? UploadResponse ?: return@observe
                    val url = data.data ?: return@observe
                    // Example: after a relRXImg click isZF is 1, so the URL goes to face_img; with
                    // 0 it goes to back_img.
                    if (isZF == 1) {
                        face_img = url
                    } else {
                        back_img = url
                    }
                    // The loading dialog stays up until the recognition observer handles the
                    // result.
                    getViewModel().orcIdentify(url)
                }
                HttpResponseStatus.Status.FAILURE -> {
                    hideDialogLoadingView()
                    httpResponse.exception?.printStackTrace()
                    showToast(httpResponse.statusTip, this)
                }
                else -> {

                }
            }
        })

        //身份证识别结果
        getViewModel().orcIdentifySetData.observe(this, { httpResponse ->
            when (httpResponse.status) {
                HttpResponseStatus.Status.SUCCESS -> {//成功识别
                    hideDialogLoadingView()
                    // The dialog is hidden before these early returns, so a missing payload just
                    // leaves the form as it was.
                    val data = httpResponse.response as? ORCIdentifyResponse ?: return@observe
                    val idCardData = data.data ?: return@observe
                    //身份证正反面都是需要添加的
                    if (isZF == 1) {//face
                        //正面
                        if (idCardData.sfz_type == "face") {
                            imgAddRX.visibility = View.GONE
                            edtRealName.setText(idCardData.name ?: "")
                            tvIDNo.setText(idCardData.idNumber ?: "")
                            ImageUtils.loadRoundCornerImage(this, relRXImg, face_img ?: "")
                            // The grey background marks the fields that recognition filled in.
                            edtRealName.background = CommonUtil.getDrawable(this, R.color.gray_f5)
                            tvIDNo.background = CommonUtil.getDrawable(this, R.color.gray_f5)
                        } else {
                            showToast("此框必须身份证人像面，请重新上传", this)
                        }
                    } else if (isZF == 0) {
                        //背面
                        if (idCardData.sfz_type == "back") {
                            imgAddGH.visibility = View.GONE
                            // The label shows sfz_date as returned, while the submitted dates come
                            // from start_date and end_date, with null mapped to empty.
                            tvSfzDate.text = "${idCardData.sfz_date}"
                            effective_start_date = idCardData.start_date ?: ""
                            effective_end_date = idCardData.end_date ?: ""
                            ImageUtils.loadRoundCornerImage(this, relGHImg, back_img ?: "")

                            // The long-term flag is taken from the emblem side's recognition.
                            imgCQYX.isSelected = (idCardData.is_long == 1)
                        } else {
                            showToast("此框必须身份证国徽面，请重新上传", this)
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    hideDialogLoadingView()
                    httpResponse.exception?.printStackTrace()
                    //提示用户手动填写
                    imgAddGH.visibility = View.VISIBLE
                    imgAddRX.visibility = View.VISIBLE
                    tvIdentityProblem.visibility = View.VISIBLE
                    showToast(httpResponse.statusTip, this)
                    if (isZF == 1) {
                        edtRealName.setText("")
                        tvIDNo.setText("")
                        edtRealName.background = null
                        tvIDNo.background = null
                    } else {
                        tvSfzDate.text = ""
                    }

                }
                else -> {

                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker (any result other than RESULT_OK) leaves everything unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                requestCodePicture -> {
                    // Matisse returns the list of selected paths, and the whole list is passed to
                    // uploadPicture.
                    val path = Matisse.obtainPathResult(data)
                    if (path != null) {
                        // This dialog is hidden either by an upload failure or by the recognition
                        // observer.
                        showDialogLoadingView("正在上传图片识别身份中...")
                        mineViewModel.uploadPicture(path)
                    }
                }
            }
        }
    }
}
