/*
 * Shows one special product's details by id. initView reads the "id" extra and asks
 * MineV2ViewModel to load the product, with a loading indicator tied to that view model. On
 * success, the observer binds the result to the layout, loads its image with rounded corners and
 * renders its HTML content in a WebView. On failure, it shows the error message as a toast.
 */
package com.lorlara.srxsc.v2.ui.act.mine

import android.os.Bundle
import androidx.activity.viewModels
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.util.loadRoundImage
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcSpecialProductDetailsBinding
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MineV2ViewModel

class SpecialProductDetailsAct : BaseActivity<BaseModel, AcSpecialProductDetailsBinding>() {
    val viewModel: MineV2ViewModel by viewModels()

    override fun layoutId(): Int = R.layout.ac_special_product_details

    override fun initView(savedInstanceState: Bundle?) {
        addLoadingObserve(viewModel)
        setNoStatusBar()
        // A missing extra becomes an empty id, and that empty id is still requested.
        val id = intent.getStringExtra("id") ?: ""
        viewModel.getSpecGoodsDetail(id)
        mDatabind.ivBack.setSingleClickListener {
            finish()
        }
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.specGoodsDetailData.observe(this) {
            // parseState splits the state into the success lambda and the error lambda.
            parseState(it, { result ->
                mDatabind.bean = result
                mDatabind.image.loadRoundImage(result.image)
                mDatabind.webView.init()
                // The wrapper page stretches images and the content block to full width, shows
                // images as blocks and clears all margins and padding, so the HTML fits the screen
                // width.
                val content =
                        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><style>img,#content{width:100%} img{display: block;}*{margin:0;padding: 0}</style></head><body>${result.content}</body></html>"
                // With a null base URL, relative links in the content have no base to resolve
                // against.
                mDatabind.webView.loadDataWithBaseURL(
                        null,
                        content,
                        "text/html",
                        "utf-8",
                        null
                )
            }, { error ->
                showToast(error.errorMsg)
            })
        }
    }
}
