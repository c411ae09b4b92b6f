/*
 * Shows who referred the current user, or a prompt to add a referrer when there is none. initData
 * requests the referrer, and the referrerLiveData observer switches between the referrer card and
 * the fill-in prompt. Tapping the prompt opens a popup whose callback sends the entered value to
 * addReferrer. A successful add closes the popup and repeats the referrer request, so the screen
 * changes over to the card.
 */
package com.lorlara.srxsc.ui.mine

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.ReferrerResponse
import com.lorlara.srxsc.popup.RecommentPopupWindow
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.vm.MineViewModel

class RecommendActivity :
    ViewModelActivity<MineViewModel>(R.layout.activity_recommendder) {

    /**
     * Created on the first tap and reused afterwards. The lambda gets the popup's input and passes
     * it straight to the view model.
     */
    private val recommentPopupWindow: RecommentPopupWindow by lazy {
        RecommentPopupWindow(this) {
            viewModel.addReferrer(it)
        }
    }

    override fun setViewModel(): MineViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(MineViewModel::class.java)
    }

    override fun statusTitleBar(): View? {
        return findViewById<TitleBar>(R.id.titleRecommendder)
    }

    override fun initUI() {
        findViewById<TextView>(R.id.tvAdRecommmendder).setOnClickListener {
            recommentPopupWindow.showPopupWindow()
        }
    }

    override fun initData() {
        viewModel.myReferrer()
    }

    override fun initViewModel() {
        viewModel.referrerLiveData.observe(this) {
            // Called for every status before the branch, so loading and error states reach the
            // base class even though only SUCCESS is handled here.
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val response = it.response as? ReferrerResponse
                    response?.data?.let {
                        // The comparison handles a nullable Boolean: only true shows the card,
                        // while false or null shows the fill-in prompt.
                        if (true == it.hasReferrer) {
                            findViewById<CardView>(R.id.viewCard).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvFill).visibility = View.GONE
                            findViewById<TextView>(R.id.tvAdRecommmendder).visibility = View.GONE
                            // If hasReferrer is true but referrer is null, the card is shown with
                            // its fields left as they were.
                            it.referrer?.let {
                                ImageUtils.loadCircleImage(
                                    this,
                                    findViewById(R.id.ivAvatar),
                                    it.avatar ?: ""
                                )
                                findViewById<TextView>(R.id.tvName).text = it.nickname
                                findViewById<TextView>(R.id.tvMobile).text = it.mobile
                            }
                        } else {
                            findViewById<CardView>(R.id.viewCard).visibility = View.GONE
                            findViewById<TextView>(R.id.tvFill).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvAdRecommmendder).visibility = View.VISIBLE
                        }
                    }
                }
                else -> {

                }
            }
        }
        viewModel.addReferrerLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    toast("添加成功")
                    recommentPopupWindow.dismiss()
                    // Requesting the referrer again makes the observer above hide the prompt and
                    // fill in the card.
                    initData()
                }
                else -> {

                }
            }
        }
    }
}
