/*
 * Binds an exchangeable-reward row from GoodsListBean. The status, points and stock texts shared
 * by all types are set first. A when on item.type then picks the title, image and texts for that
 * type. Only the exchange button is registered for child clicks.
 */
package com.lorlara.srxsc.v2.adapter

import android.text.Html
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.raltazo.mvvm.ext.util.toJson
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.GoodsListBean
import com.lorlara.srxsc.entity.Reward2
import com.lorlara.srxsc.entity.Reward4

class RedeemRewardsAdapter(layoutResId: Int) :
    BaseQuickAdapter<GoodsListBean, BaseViewHolder>(layoutResId), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.stvExchange)
    }

    override fun convert(helper: BaseViewHolder, item: GoodsListBean) {
        // Parity picks the badge: even types hide stvStatus and odd types hide stvRemaining. So
        // type 3 shows stvStatus, type 2 shows stvRemaining, and llType2 appears only for type 2.
        helper.setGone(R.id.stvStatus, item.type % 2 == 0)
            .setGone(R.id.stvRemaining, item.type % 2 == 1)
            .setGone(R.id.llType2, item.type != 2)
            .setText(R.id.stvExchange, "${item.point}点兑换")
            .setText(R.id.tvStock, "剩余可选次数:${item.stock}")
        val image = helper.getView<ImageView>(R.id.image)
        // type: 1 cash, 2 goods, 3 points, others coupon
        when (item.type) {
            1 -> {
                image.loadImage(item.image)
                // tvTitle is an id from the library module's R class, not from this app's own R.
                helper.setText(com.raltazo.mvvm.R.id.tvTitle, "人民币${item.reward1}元")
            }
            2 -> {
                // reward2 is sent through JSON and back so it can be read as a Reward2.
                val reward = Gson().fromJson(item.reward2.toJson(), Reward2::class.java)
                // Html.fromHtml turns the HTML markup in the content into styled text.
                helper.setText(R.id.tvRaward2, Html.fromHtml(reward.content))
                helper.setText(R.id.tvPrice, "￥" + reward.price)
                helper.setText(com.raltazo.mvvm.R.id.tvTitle, reward.goods_name)
                image.loadImage(reward.image)

            }
            3 -> {
                image.loadImage(item.image)
                helper.setText(com.raltazo.mvvm.R.id.tvTitle, "积分${item.reward3}")
            }
            else -> {
                image.loadImage(item.image)
                if (item.reward4.isNotEmpty()) {
                    // Only the first coupon supplies the title and threshold text, and only when
                    // the list has entries.
                    val data: Reward4 = item.reward4[0]
                    helper.setText(com.raltazo.mvvm.R.id.tvTitle, data.name)
                    helper.setText(R.id.tvPrice, "满" + data.condition + "减" + data.money)
                }
            }
        }

    }
}
