/*
 * Binds each MyRewardBean row in a paged reward list, where `type` picks which of four layouts is
 * shown and what it holds. Type 1 shows a price and a button that opens RechargeBalanceActivity in
 * withdraw mode. Type 2 shows goods parsed from `reward2`. Type 3 shows `reward3` and a button
 * that passes it to NewMinePointActivity. Type 4 shows tags from `reward4` and a button that opens
 * CouponActivity. Every button uses the same one-second debounce, keyed on a last-click time
 * stored on the view itself.
 */
package com.lorlara.srxsc.v2.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.raltazo.mvvm.ext.util.toJson
import com.raltazo.mvvm.util.loadImage
import com.raltazo.mvvm.widget.ShapeTextView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.MyRewardBean
import com.lorlara.srxsc.entity.Reward2
import com.lorlara.srxsc.entity.Reward4
import com.lorlara.srxsc.ui.home.CouponActivity
import com.lorlara.srxsc.ui.mine.RechargeBalanceActivity
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.ui.score.NewMinePointActivity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class GalesGrandTotalAdapter(layoutResId: Int) : BaseQuickAdapter<MyRewardBean, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: MyRewardBean) {
        // `grant_time` is in seconds, and the Long literal makes the product Long, so 2000000
        // becomes 2000000000 ms with no Int overflow.
        helper.setText(R.id.tv_grant_time, "发放时间：" + Tools.stampToDate(item.grant_time * 1000L))
        helper.setText(R.id.tv_num, item.num)

        // Type 2 fills the same `iv` view from `reward2.image` further down instead.
        if (item.type != 2) {
            loadImage(helper.getView(R.id.iv), item.image)
        }
        // Rows are recycled, so all four visibilities are set on every bind; types 1 to 4 show
        // exactly one block, and any other type hides all four.
        helper.setGone(R.id.ll_type_1, !(item.type == 1))
        helper.setGone(R.id.ll_type_2, !(item.type == 2))
        helper.setGone(R.id.ll_type_3, !(item.type == 3))
        helper.setGone(R.id.ll_type_4, !(item.type == 4))

        if (item.type == 1) {
            helper.setText(R.id.tv_type1_price, "￥" + item.reward1)
            val stvTx = helper.getView<View>(R.id.stvTx)
            // The listener is replaced on every bind, so a recycled row never keeps a previous
            // item's action.
            stvTx.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // A click counts only if more than 1000 ms have passed since the last accepted
                    // one. For example, last at 5000 and now at 5800 gives 800, so the click is
                    // ignored. Views that are Checkable always pass.
                    if (currentTimeMillis - stvTx.getLastClickTime() > 1000 || stvTx is Checkable) {
                        stvTx.setLastClickTime(currentTimeMillis)
                        val intent = Intent(context, RechargeBalanceActivity::class.java)
                        // NEW_TASK lets startActivity work even when the adapter's context is not
                        // an Activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra(RechargeBalanceActivity.EXTRA_TYPE, RechargeBalanceActivity.EXTRA_TYPE_WITHDRAW_BALANCE)
                        context.startActivity(intent)
                    }
                }

            })
        }
        if (item.type == 2) {
            // Turns `item.reward2` into a typed Reward2 by serialising it to JSON and parsing that
            // back with Gson.
            val reward2 = Gson().fromJson(item.reward2.toJson(), Reward2::class.java)
            helper.setText(R.id.tv_goods_name, reward2.goods_name)
            helper.setText(R.id.tvPrice, reward2.price)
            loadImage(helper.getView(R.id.iv), reward2.image)
        }
        if (item.type == 3) {
            helper.setText(R.id.tv_reward3, item.reward3)
            val stvGo = helper.getView<View>(R.id.stvGo)
            stvGo.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - stvGo.getLastClickTime() > 1000 || stvGo is Checkable) {
                        stvGo.setLastClickTime(currentTimeMillis)
                        // Uses `reward3` from the item captured at this bind, which is why the
                        // listener is rebuilt each time.
                        NewMinePointActivity.start(context, item.reward3)
                    }
                }

            })
        }
        if (item.type == 4) {
            helper.setText(R.id.tv_type4_num, item.coupon_num)
            val reward4 = item.reward4
            // Builds one tag view per Reward4 entry, showing only its name.
            val flowLayoutAdapter = object : TagAdapter<Reward4>(reward4) {

                override fun getView(parent: FlowLayout?, position: Int, t: Reward4): View {
                    val view = LayoutInflater.from(context).inflate(R.layout.item_flow_sales, null)
                    val tv = view.findViewById<ShapeTextView>(R.id.stv)
                    tv.text = t.name
                    return view
                }
            }
            val flow = helper.getView<TagFlowLayout>(R.id.flow)
            // Assigning a fresh adapter on each bind replaces any tags left from the row's
            // previous item.
            flow.adapter = flowLayoutAdapter

            val stvDiscountCoupon = helper.getView<View>(R.id.stvDiscountCoupon)
            stvDiscountCoupon.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - stvDiscountCoupon.getLastClickTime() > 1000 || stvDiscountCoupon is Checkable) {
                        stvDiscountCoupon.setLastClickTime(currentTimeMillis)
                        val intent = Intent(context, CouponActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    }
                }

            })
        }
    }

}
