/*
 * Shows a coupon center with one highlighted banner coupon and three coupon lists, all filled from
 * a single CouponViewModel request. initView reads the page type, starts the request through
 * initData, registers click listeners and attaches the lazily built adapters to their
 * RecyclerViews. When the request succeeds, createObserver renders the first banner entry and
 * replaces each adapter's data. The fields goodId, isReceive and desc carry banner state from the
 * observer to onClick; until a success arrives they keep their defaults of 0, false and an empty
 * string. Item clicks open product detail, show the terms popup, or pass the position to
 * changeCouponToReceived.
 */
package com.lorlara.srxsc.v2.ui.coupon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.http.HttpResponseStatus.Status
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.ActivityCouponNewNobarBinding
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.CouponViewModel
import com.lorlara.srxsc.widget.ZzHorizontalProgressBar
import com.luck.picture.lib.tools.ToastUtils

/**
 * Implements View.OnClickListener, so a single onClick handles every banner and header control
 * registered in initView.
 */
class NewCouponNoBarActivity : BaseActivity<BaseModel, ActivityCouponNewNobarBinding>(),
    View.OnClickListener {
    companion object {
        private const val EXTRA_TYPE = "type"
        /**
         * type defaults to 0 when omitted, and the intent passes through singleTop() before it is
         * started.
         */
        fun toCenter(activity: Activity, type: Int = 0) {
            val intent = Intent(activity, NewCouponNoBarActivity::class.java)
                .putExtra(EXTRA_TYPE, type)
            activity.startActivity(intent.singleTop())

        }

    }

    //页面类型，由 EXTRA_TYPE 传入
    private var type: Int = 0
    /**
     * Goods id of the first banner entry, set in the observer; onClick skips navigation while it
     * is 0.
     */
    private var goodId: Long = 0
    /**
     * Decides what a banner status click does: when false it switches the banner to its received
     * look, and when true it opens product detail.
     */
    private var isReceive = false
    /**
     * The adapters are created on first access, which happens when initView attaches them.
     */
    private val adapterList: NewCouponListAdapter by lazy {
        NewCouponListAdapter()
    }
    private val adapterPlatform: NewCouponPlatformAdapter by lazy {
        NewCouponPlatformAdapter()
    }
    private val adapterType: NewCouponTypeAdapter by lazy {
        NewCouponTypeAdapter()
    }
    /**
     * One popup is shared by the banner rule click and the list item rule clicks, and each caller
     * sets its text before showing it.
     */
    private val rulePopupWindow: NewCouponRulePopupWindow by lazy {
        NewCouponRulePopupWindow(this)
    }
    /**
     * Banner coupon terms, replaced with each successful response; a null desc becomes an empty
     * string.
     */
    private var desc = ""
    override fun layoutId(): Int = R.layout.activity_coupon_new_nobar

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra yields 0.
        type = intent.getIntExtra(EXTRA_TYPE, 0)
        // The result comes back through couponNewListLiveData, which is observed in
        // createObserver.
        initData()
        // No list has data yet, so each lookup finds the view in the activity layout rather than
        // an item view with the same id.
        findViewById<TextView>(R.id.tvCouponRule).setOnClickListener(this)
        findViewById<TextView>(R.id.tvMore).setOnClickListener(this)
        findViewById<TextView>(R.id.tvMyCard).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgClose).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCouponStatus).setOnClickListener(this)

        findViewById<RecyclerView>(R.id.recyclerList).run {
            layoutManager = LinearLayoutManager(this@NewCouponNoBarActivity)
            adapter = adapterList
        }
        adapterList.run {
            // The child listener fires only for these ids inside item views.
            addChildClickViewIds(R.id.tvCouponStatus, R.id.tvCouponRule)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tvCouponRule -> {//条款
                        rulePopupWindow.setData(adapterList.data[position].desc ?: "")
                        rulePopupWindow.showPopupWindow()
                    }
                    R.id.tvCouponStatus -> {//领券 去使用
                        // The cast requires every item in adapterList to be a ClassifyCoupon.
                        val couponViewItem = adapterList.data[position] as ClassifyCoupon
                        // A receiveRate of 100 means fully claimed, and the click does nothing. If
                        // the coupon is received and goods_id is nonzero, product detail opens. If
                        // goods_id is 0, nothing happens. If the coupon is not received, the
                        // position goes to changeCouponToReceived.
                        if (couponViewItem.receiveRate!=100){
                            if (couponViewItem.is_receive == true) {
                                //跳转到商品详情
                                if (couponViewItem.goods_id != 0) {
                                    NewProductDetailActivity.normalProduct(
                                        this@NewCouponNoBarActivity,
                                        couponViewItem.goods_id.toLong(), false
                                    )
                                }
                            } else changeCouponToReceived(position)
                        }
                    }
                }
            }
        }

        findViewById<RecyclerView>(R.id.recyclerPlatform).run {
            // Platform coupons are laid out three per row.
            layoutManager = GridLayoutManager(this@NewCouponNoBarActivity, 3)
            adapter = adapterPlatform
        }
        adapterPlatform.run {
            addChildClickViewIds(R.id.tvCouponStatus)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tvCouponStatus -> {//领券 去使用
                        val couponViewItem = adapterPlatform.data[position] as Platform
                        if (couponViewItem.receiveRate!=100){
                            if (couponViewItem.is_receive == true) {
                                // A null or 0 goods_category_id leaves a received coupon click
                                // without effect.
                                if (couponViewItem.goods_category_id != null && couponViewItem.goods_category_id != 0L) {
                                    NewProductDetailActivity.normalProduct(
                                        this@NewCouponNoBarActivity,
                                        couponViewItem.goods_category_id,
                                        false
                                    )
                                }
                            } else changeCouponToReceived(position)
                        }

                    }
                }
            }
        }

        findViewById<RecyclerView>(R.id.recyclerType).run {
            // Classification entries scroll in a single horizontal row.
            layoutManager = LinearLayoutManager(this@NewCouponNoBarActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = adapterType
        }
        adapterType.run {
            // Any whole-item tap passes its position on, whatever the item's state.
            setOnItemClickListener { adapter, view, position ->
                changeCouponToReceived(position)
            }
        }
    }

    /**
     * viewModels() creates the model on first access and scopes it to this activity.
     */
    val viewModel: CouponViewModel by viewModels()

    override fun createObserver() {
        // Because the activity is the LiveData owner, updates arrive only while it is at least
        // started.
        viewModel.couponNewListLiveData.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A missing response or data changes nothing on screen.
                    it.response?.data?.let { bean ->
                        if (!bean.banner.isNullOrEmpty()) {
                            bean.banner[0].run {
                                goodId = bean.banner[0].goods_id
                                ImageUtils.loadRoundCornerImage(
                                    this@NewCouponNoBarActivity,
                                    findViewById(
                                        R.id.imgCoupon
                                    ), goods_image
                                )
                                findViewById<TextView>(R.id.tvCouponName).text = goods_name
                                findViewById<TextView>(R.id.tvCouponPrice).text =
                                    SpannedString(SpannableStringBuilder().apply {
                                        // The span covers only the last character, so "¥" draws at
                                        // 60% size. For example, "¥" followed by the money text
                                        // renders as a small currency sign before full-size
                                        // digits.
                                        append("¥").setSpan(
                                            RelativeSizeSpan(0.6f),
                                            this.length - 1,
                                            this.length,
                                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                        )
                                        append(setRemovePiont(money))
                                    })
                                findViewById<TextView>(R.id.tvAvailableTitle).text =
                                    if (condition == 0) "立减券" else "满$condition" + "可用"
                                // A fully claimed coupon disables both controls and shows "已领完".
                                // viewLine, the selection state and isReceive are left as they
                                // were.
                                if (receiveRate == 100) {
                                    findViewById<TextView>(R.id.tvCouponStatus).isEnabled = false
                                    findViewById<RelativeLayout>(R.id.relNewCoupon).isEnabled = false
                                    findViewById<TextView>(R.id.tvCouponStatus).text =
                                        "已领完"
                                } else {
                                    findViewById<TextView>(R.id.tvCouponStatus).isEnabled = true
                                    findViewById<RelativeLayout>(R.id.relNewCoupon).isEnabled = true
                                    // A received coupon shows the divider, the "去使用" label and the
                                    // selected state on both views, and a null is_receive counts
                                    // as not received.
                                    findViewById<View>(R.id.viewLine).visibility =
                                        if (is_receive ?: false) View.VISIBLE else View.GONE
                                    findViewById<TextView>(R.id.tvCouponStatus).text =
                                        if (is_receive == true) "去使用" else "立即领券"
                                    findViewById<TextView>(R.id.tvCouponStatus).isSelected =
                                        is_receive ?: false
                                    findViewById<RelativeLayout>(R.id.relNewCoupon).isSelected = is_receive
                                        ?: false
                                    isReceive = is_receive ?: false
                                }
                                // desc is stored whatever receiveRate is, so the rule popup works
                                // even for a fully claimed coupon.
                                this@NewCouponNoBarActivity.desc = bean.banner[0].desc ?: ""
                                // The bar runs 0 to 100 with receiveRate as the value. For
                                // example, 40 shows "40%" with the bar at 40.
                                findViewById<ZzHorizontalProgressBar>(R.id.progressCoupon).run {
                                    max = 100
                                    progressText = "${receiveRate}%"
                                    progress = receiveRate
                                }
                            }
                        }
                        // Each success replaces all three lists wholesale.
                        adapterList.setNewInstance(bean.classifyCouponList)
                        adapterPlatform.setNewInstance(bean.platform)
                        adapterType.setNewInstance(bean.couponShowClassify)
                    }
                }

                // On failure the views keep their last content, and only a toast with statusTip is
                // shown.
                Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    ToastUtils.s(this@NewCouponNoBarActivity, it.statusTip)
                }

                else -> {

                }
            }
        }
    }

    /**
     * Each call issues a new request, and its result is handled by the same observer.
     */
    fun initData() {
        viewModel.couponCenterNew()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgClose -> {
                finish()
            }

            R.id.tvCouponStatus -> {//领券 去使用
                // Switches the banner to the same look the observer gives a received coupon and
                // sets isReceive, so the next click goes to product detail.
                if (!isReceive) {
                    findViewById<TextView>(R.id.tvCouponStatus).isSelected = true
                    findViewById<RelativeLayout>(R.id.relNewCoupon).isSelected = true
                    findViewById<View>(R.id.viewLine).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvCouponStatus).text = "去使用"
                    isReceive = true
                } else {
                    //跳转到商品详情
                    if (goodId != 0L) {
                        NewProductDetailActivity.normalProduct(
                            this@NewCouponNoBarActivity,
                            goodId, false
                        )
                    }
                }
            }
            // Shows the desc saved by the last successful response.
            R.id.tvCouponRule -> {//规则
                rulePopupWindow.setData(desc)
                rulePopupWindow.showPopupWindow()
            }

            R.id.tvMore -> {//查看更多
                // Opens the full coupon list screen.
                MoreCouponActivity.toStarts(this@NewCouponNoBarActivity)
            }

            R.id.tvMyCard -> {//我的卡包
                // Opens the user's card pack screen.
                MyCardRollActivity.toStarts(this@NewCouponNoBarActivity)
            }

        }
    }

}
