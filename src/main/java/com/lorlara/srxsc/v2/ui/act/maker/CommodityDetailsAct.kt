/*
 * Shows the details of one purchasable commodity. It reads an id from the launching intent and
 * asks MakerViewModel for the item. When the item arrives it fills an image banner, a list of
 * comment images, the data-bound views and a web view of HTML content, and it wires the join,
 * more-comments and two share buttons to that item. Buying goes through CommodityBuyDialog, whose
 * ok callback records the quantity and calls purchaseStore. A successful store result, when the
 * activity was started with an index, hands that index and the quantity back to the caller.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcCommodityDetailsBinding
import com.lorlara.srxsc.popup.PopupPosterShare
import com.lorlara.srxsc.popup.PopupShare
import com.lorlara.srxsc.popup.ShareInfo
import com.lorlara.srxsc.ui.product.ProductCommentActivity
import com.lorlara.srxsc.utils.getConfig
import com.lorlara.srxsc.v2.adapter.CommodityDetailsAdapter
import com.lorlara.srxsc.v2.adapter.CommodityDetailsEvaluateAdapter
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.listener.CommodityBuyClickListener
import com.lorlara.srxsc.v2.ui.chat.ChatMessageActivity
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel
import com.lorlara.srxsc.widget.CommodityBuyDialog
import com.youth.banner.indicator.CircleIndicator

class CommodityDetailsAct : BaseActivity<BaseModel, AcCommodityDetailsBinding>() {

    val viewModel: MakerViewModel by viewModels()
    val mCommodityDetailsEvaluateAdapter by lazy {
        CommodityDetailsEvaluateAdapter(R.layout.item_rv_commodity_details_evaluate)
    }
    val mCommodityDetailsAdapter: CommodityDetailsAdapter by lazy {
        CommodityDetailsAdapter(this)
    }

    val mCommodityBuyDialog by lazy {
        CommodityBuyDialog(this)
    }

    /**
     * Holds the "id" extra; it is set in initView before the detail request is made.
     */
    var id = ""

    /**
     * Last quantity chosen in the buy dialog, kept as the dialog's string. It stays "0" until the
     * dialog's ok fires and is returned to the caller as the "num" extra.
     */
    var goodsNum = "0"

    override fun initView(savedInstanceState: Bundle?) {
        // The !! throws when the activity is started without an "id" extra, for example by a plain
        // start rather than through open.
        id = intent.getStringExtra("id")!!
        mDatabind.run {

            // The answer comes back through purchaseGoodsDetailData in createObserver, which is
            // the only place where the item-dependent buttons get their listeners.
            viewModel.purchaseGoodsDetail(id)

            rvTabImg.adapter = mCommodityDetailsEvaluateAdapter

            ivBack.setSingleClickListener(1000L) {
                finish()
            }

            ivCart.setSingleClickListener(1000L) {
                startActivity(ShoppingTrolleyAct::class.java)
            }

            ivServer.setSingleClickListener(1000L) {
                startActivity(ChatMessageActivity::class.java)
            }

            //初始化banner
            val mBanner = getMDatabind().banner
            // The banner height is 42% of the screen width: a 1080 px wide screen gives 453.6,
            // which toInt truncates to 453 px.
            mBanner.layoutParams.height =
                (ScreenUtil.getScreenWidth(mBanner.context) * 0.42).toInt()
            mBanner.addBannerLifecycleObserver(this@CommodityDetailsAct)
                .setAdapter(mCommodityDetailsAdapter)
                .setIndicator(CircleIndicator(mBanner.context))
        }
    }


    override fun createObserver() {
        super.createObserver()
        viewModel.run {
            purchaseStoreData.observe(this@CommodityDetailsAct, Observer { resultState ->
                parseState(resultState, {
                    showToast("加入成功！")
                    // -1 means the caller passed no index; the toast still shows, but no result is
                    // set and the screen stays open.
                    val index =
                        intent.getIntExtra("index", -1)
                    if (index != -1) {
                        // The launching intent is reused as the result data, so its "id" extra
                        // also goes back along with "num" and "index".
                        intent.putExtra("num", goodsNum)
                        intent.putExtra("index", index)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }, {
                    showToast(it.errorMsg)
                })
            })
            purchaseGoodsDetailData.observe(this@CommodityDetailsAct, Observer { resultState ->
                parseState(resultState, {
                    it?.let { bean ->
                        mDatabind.tvJoin.setSingleClickListener(1000L) {
                            mCommodityBuyDialog.show()
                            mCommodityBuyDialog.setData(bean)
                            mCommodityBuyDialog.setCommodityBuyClickListener(object :
                                CommodityBuyClickListener {
                                override fun ok(item_id: String, goods_num: String) {
                                    goodsNum = goods_num
                                    // Sends the loaded bean's id with the item id and quantity
                                    // picked in the dialog; the outcome arrives in the
                                    // purchaseStoreData observer above.
                                    viewModel.purchaseStore(bean.id, goods_num, item_id)
                                }
                            })
                        }

                        mDatabind.tvMore.setSingleClickListener(1000L) {
                            // toLong throws NumberFormatException if the bean id is not numeric.
                            ProductCommentActivity.open(
                                this@CommodityDetailsAct,
                                bean.id.toLong(),
                                true
                            )
                        }

                        // The poster popup also receives the whole bean. The title is null when
                        // getConfig returns null.
                        mDatabind.ivShare.setSingleClickListener(1000L) {
                            PopupPosterShare(this@CommodityDetailsAct).setData(
                                PopupPosterShare.ShareInfo(
                                    getConfig(AccountManager)?.shareTitle,
                                    bean.goods_name,
                                    null,
                                    url = bean.share_url,
                                    bean = bean
                                )
                            ).showPopupWindow()
                        }
                        mDatabind.tvShare.setSingleClickListener(1000L) {
                            PopupShare(this@CommodityDetailsAct).setData(
                                ShareInfo(
                                    getConfig(AccountManager)?.shareTitle,
                                    bean.goods_name,
                                    null,
                                    url = bean.share_url
                                )
                            ).showPopupWindow()
                        }

                        // Comment images are replaced only when the bean has a comment; otherwise
                        // the list keeps what it already showed.
                        bean.comment?.let { mCommodityDetailsEvaluateAdapter.setNewInstance(it.images) }
                        mCommodityDetailsAdapter.setDatas(bean.images)
                        // The banner adapter is refreshed after its data is replaced, and only
                        // then is the banner started.
                        mCommodityDetailsAdapter.notifyDataSetChanged()
                        mDatabind.banner.start()
                        mDatabind.bean = bean

                        getMDatabind().webView.init()
                        // goods_content is loaded as an HTML string with no base URL, so relative
                        // links in it do not resolve against any site.
                        mDatabind.webView.loadDataWithBaseURL(
                            null,
                            bean.goods_content,
                            "text/html",
                            "utf-8",
                            null
                        )
                    }
                }, {
                    showToast(it.errorMsg)
                    // A failed detail load reports the message and closes the screen, since
                    // nothing can be shown.
                    finish()
                })
            })
        }

    }


    override fun layoutId(): Int {
        return R.layout.ac_commodity_details
    }


    companion object {
        /**
         * The caller gets the result through requestCode. index is passed through unchanged and
         * echoed back with the chosen quantity after a successful store.
         */
        fun open(activity: Activity, index: Int, id: String, requestCode: Int) {
            val intent = Intent(activity, CommodityDetailsAct::class.java)
                .putExtra("index", index)
                .putExtra("id", id)
            activity.startActivityForResult(intent, requestCode)
        }
    }

}
