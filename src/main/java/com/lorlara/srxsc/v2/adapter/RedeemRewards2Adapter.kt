/*
 * Binds a won-reward row from GoodsListBean and switches its content on item.type. Visibility
 * rules shared by all types run first. The when then sets the name, description and avatar for
 * each type. The express-number check inside the type-2 branch runs after the general visibility
 * lines, so it can override them.
 */
package com.lorlara.srxsc.v2.adapter

import android.graphics.Color
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.raltazo.mvvm.ext.util.toJson
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.GoodsListBean
import com.lorlara.srxsc.entity.Reward2
import com.lorlara.srxsc.entity.Reward4
import com.lorlara.srxsc.utils.loadImage

class RedeemRewards2Adapter(layoutResId: Int) :
    BaseQuickAdapter<GoodsListBean, BaseViewHolder>(layoutResId), LoadMoreModule {

    init {
        // Registering these ids sends taps on the copy and action views to the adapter's
        // item-child click listener instead of the row click.
        addChildClickViewIds(R.id.tv_copy)
        addChildClickViewIds(R.id.tvGo)
    }

    override fun convert(helper: BaseViewHolder, item: GoodsListBean) {
        val ivAvatar = helper.getView<ImageFilterView>(R.id.iv_avatar)

        helper.setText(R.id.tv_time, "时间：" + item.create_time)

        // type: 1 cash, 2 goods, 3 points, others coupon
        helper.setGone(R.id.ivTicket, item.type != 4)
        // setVisible(false) leaves these views invisible but still taking up space, unlike
        // setGone.
        helper.setVisible(R.id.tv_goods_num, item.type == 2)
        helper.setVisible(R.id.tv_copy, item.type == 2)
        helper.setVisible(R.id.tvCode, item.type == 2)
        helper.setGone(R.id.tvGo, item.type == 2 || item.type == 1)

        when (item.type) {
            1 -> {
                helper.setText(R.id.tv_goods_name, "现金奖励")
                helper.setText(R.id.tv_desc, "奖励金额:￥" + item.reward1)
                ivAvatar.run {
                    loadImage(Color.parseColor("#FFE7C2"))
                }
                helper.setText(R.id.tvGo, "提现")
            }
            2 -> {
                // reward2 is serialized to JSON and parsed back so it can be read as a Reward2,
                // whatever type the bean declares for it.
                val reward = Gson().fromJson(item.reward2.toJson(), Reward2::class.java)
                helper.setText(R.id.tv_desc, "价值：￥" + reward.price)
                helper.setText(R.id.tv_goods_name, "物品奖励：" + reward.goods_name)

                helper.setText(R.id.tvCode, "物流单号：" + item.express_sn)
                // An empty express number hides the number and the copy button, even though the
                // lines above made them visible for type 2.
                helper.setGone(R.id.tvCode, item.express_sn.isEmpty())
                helper.setGone(R.id.tv_copy, item.express_sn.isEmpty())
                ivAvatar.run {
                    loadImage(reward.image)
                }
            }
            3 -> {
                helper.setText(R.id.tv_goods_name, "积分奖励")
                helper.setText(R.id.tv_desc, "奖励积分：" + item.reward3)
                ivAvatar.run {
                    loadImage(item.image)
                }
                helper.setText(R.id.tvGo, "前往查看")
            }
            else -> {
                helper.setText(R.id.tv_goods_name, "券奖励")
                ivAvatar.run {
                    loadImage(Color.parseColor("#FFE7C2"))
                }
                helper.setText(R.id.tvGo, "前往查看")
                if (item.reward4.isNotEmpty()) {
                    // Only the first coupon is shown: condition 100, money 10 and name X give
                    // 满100减10X.
                    val data: Reward4 = item.reward4[0]
                    helper.setText(
                        R.id.tv_desc,
                        "满" + data.condition + "减" + data.money + data.name
                    )
                }

            }
        }
    }
}
