/*
 * Runs the merchant registration screen, which collects three pictures, a gender and four text
 * fields, then submits them through MerchantViewModel. Each picture tap first asks for
 * read-storage permission and then opens the picker under its own request code. onActivityResult
 * uses that code to store the first picked path on the matching view-model UploadEntity and to
 * show a rounded preview. The gender popup writes viewModel.gender and the label. The submit
 * button passes the raw text fields to merchantRegister, and the observers report each status and
 * close the screen on success.
 */
package com.lorlara.srxsc.ui.product

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.http.UploadEntity
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.popup.product.SelectedGenderPopupWindow
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.MatisseUtils
import com.lorlara.srxsc.vm.MerchantViewModel
import com.zhihu.matisse.Matisse
import razerdp.util.KeyboardUtils

/**
 * Description：商家入驻
 */
class MerchantRegisterActivity : ViewModelActivity<MerchantViewModel>(R.layout.activity_merchant_register) {

    /**
     * These request codes are the only link between a picker launch and its result, so
     * onActivityResult maps each one back to one UploadEntity and one ImageView; the three values
     * must stay distinct.
     */
    private val requestCodeLicense = 1000
    private val requestCodeIdentifyFront = 1001
    private val requestCodeIdentifyBack = 1002

    override fun setViewModel(): MerchantViewModel {
        // The provider is keyed to this activity, so the same MerchantViewModel, with its entities
        // and gender, is returned again after a configuration change.
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[MerchantViewModel::class.java]
    }

    override fun statusTitleBar(): View? {
        return findViewById<TitleBar>(R.id.titleMerchant)
    }

    override fun initUI() {
        findViewById<ImageView>(R.id.ivMerchantLicense).setOnClickListener {
            // The picker opens only if the permission is granted; on denial only a toast is shown
            // and nothing changes.
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, {
                MatisseUtils.selectPicture(this, requestCodeLicense)
            }, {
                toast(getString(R.string.read_permission_deny))
            })
        }

        findViewById<ImageView>(R.id.ivMerchantIdentifyFront).setOnClickListener {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, {
                MatisseUtils.selectPicture(this, requestCodeIdentifyFront)
            }, {
                toast(getString(R.string.read_permission_deny))
            })
        }

        findViewById<ImageView>(R.id.ivMerchantIdentifyBack).setOnClickListener {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, {
                MatisseUtils.selectPicture(this, requestCodeIdentifyBack)
            }, {
                toast(getString(R.string.read_permission_deny))
            })
        }

        findViewById<TextView>(R.id.tvMerchantGender).setOnClickListener {
            // The keyboard is closed first so that it does not stay open over the popup.
            if (KeyboardUtils.isOpen()) {
                KeyboardUtils.close(this)
            }
            genderPopupWindow.showPopupWindow()
        }

        // The four fields are sent as plain strings with no check here, so empty input reaches
        // merchantRegister unchanged.
        findViewById<TextView>(R.id.tvMerchantSubmit).setOnClickListener {
            viewModel.merchantRegister(
                findViewById<ClearEditText>(R.id.etMerchantName).text.toString(),
                findViewById<ClearEditText>(R.id.etMerchantAge).text.toString(),
                findViewById<ClearEditText>(R.id.etMerchantMobile).text.toString(),
                findViewById<ClearEditText>(R.id.etMerchantReason).text.toString()
            )
        }
    }

    /**
     * The popup is built lazily on the first gender tap and then reused for every later tap.
     */
    private val genderPopupWindow by lazy {
        SelectedGenderPopupWindow(this) {
            // The popup passes a numeric string code; for example "2" stores gender 2 and shows
            // the women label, and any code other than "1" or "2" shows the miss label.
            viewModel.gender = it.toInt()
            findViewById<TextView>(R.id.tvMerchantGender).text = when (it) {
                "1" -> {
                    getString(R.string.man)
                }
                "2" -> {
                    getString(R.string.women)
                }
                else -> {
                    getString(R.string.miss)

                }
            }
        }
    }

    override fun initViewModel() {
        // Every status goes to handlerResponseStatus, but only SUCCESS shows the success toast and
        // finishes the screen.
        viewModel.registerLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                toast(getString(R.string.merchant_register_success))
                finish()
            }
        }

        viewModel.uploadLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns another result code, so the entity and the preview stay as
        // they were.
        if (resultCode == RESULT_OK) {
            var entity: UploadEntity? = null

            val paths = Matisse.obtainPathResult(data)
            // Only the first path is used; a null or empty list leaves entity null, so no path is
            // stored.
            paths?.takeIf { it.isNotEmpty() }?.let {
                when (requestCode) {
                    requestCodeLicense -> {
                        entity = viewModel.licenseEntity
                    }
                    requestCodeIdentifyFront -> {
                        entity = viewModel.identifyFrontEntity
                    }
                    requestCodeIdentifyBack -> {
                        entity = viewModel.identifyBackEntity
                    }
                }
                // The path is written onto the view model's entity rather than kept in the
                // activity.
                entity?.filePath = paths[0]
            }

            // Show the picked picture on the view belonging to the request
            val imageView = when (requestCode) {
                requestCodeLicense -> findViewById<ImageView>(R.id.ivMerchantLicense)
                requestCodeIdentifyFront -> findViewById<ImageView>(R.id.ivMerchantIdentifyFront)
                requestCodeIdentifyBack -> findViewById<ImageView>(R.id.ivMerchantIdentifyBack)
                else -> null
            }
            imageView?.let {
                ImageUtils.loadRoundCornerImage(this, it, entity?.filePath ?: "")
            }


        }


    }

}
