/*
 * Renders the after-sale order list and supports paged loading through LoadMoreModule. convert
 * fills the shared row fields: shop, goods name, spec, count, integral and image. It then hands
 * the row to getStatusStr, which picks the label, icon and status text by item.type and
 * item.status and shows or hides the integral and upload views. Taps on the views registered in
 * init go to the adapter's child-click listener instead of the row click.
 */
package com.lorlara.srxsc.v2.ui.aftersale

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.aftersale.bean.ReturnGoodsEntity
import com.lorlara.srxsc.v2.ui.search.setRemovePiont

/**
 *  售后订单列表adapter
 */
class NewRefundAdapter @JvmOverloads constructor(var mType: Int = 0) : BaseQuickAdapter<ReturnGoodsEntity, BaseViewHolder>(R.layout.item_refund_new, null), LoadMoreModule {

    init {
        // These views are registered so that the host can tell a shop, goods, delete or upload tap
        // apart from a tap on the whole row.
        addChildClickViewIds(R.id.tvOrderListShopName, R.id.ivOrderListShop, R.id.rvOrderListGoods, R.id.tvOrderListDelete, R.id.tvOrderNumUpload)
    }

    override fun convert(helper: BaseViewHolder, item: ReturnGoodsEntity) {
        // When shop_name is null, the sell_owner string resource is shown instead.
        helper.setText(R.id.tvOrderListShopName, item.shop_name ?: context.getString(R.string.sell_owner))
                .setText(R.id.tvOrderListGoodsName, item.goods_name)
                .setText(R.id.tvOrderListSpec, item.spec_key_name)
                .setText(R.id.tvOrderListGoodsNumber, "x" + item.goods_num)
                .setText(R.id.tvJiFen, " 积分 " + item.refund_integral)
        ImageUtils.loadRoundCornerImage(this.context, helper.getView(R.id.ivOrderListGoods), item.image)
        // Runs after the shared text is set, because it overrides the visibility of tvJiFen, which
        // convert has just filled.
        getStatusStr(item, helper)
    }

    /**
     * Status -2 means cancelled in every branch. A null status is treated as not cancelled. Types
     * other than 0, 1, 2, 5 and 6 leave all five views as they were last bound.
     */
    private fun getStatusStr(item: ReturnGoodsEntity, viewHolder: BaseViewHolder) {
        val img = viewHolder.getView<ImageView>(R.id.imgOrderRefund)
        val tvStatus = viewHolder.getView<TextView>(R.id.tvOrderListStatus)
        val tvTextInt = viewHolder.getView<TextView>(R.id.tvOrderListGoodsPrice)
        val tvUpload = viewHolder.getView<TextView>(R.id.tvOrderNumUpload)
        val tvRefundIntegral: TextView = viewHolder.getView(R.id.tvJiFen)
        var textPrice = ""
        when (item.type) {
            0 -> {
                tvStatus.text = "退款"
                img.setImageResource(R.mipmap.ic_sh_jtk_red)
                if (item.status == null || item.status != -2) {
                    // For example, type 0 with status 5 gives "退款成功  ¥" plus
                    // setRemovePiont(refund_money). Status 3 gives "退款中  ¥…". Status -2 gives the
                    // cancelled text without any amount.
                    textPrice = if (item.status != null && item.status == 5) {
                        "退款成功  ¥" + setRemovePiont(item.refund_money)
                    } else {
                        "退款中  ¥" + setRemovePiont(item.refund_money)
                    }
                } else {
                    textPrice = "已取消,售后订单关闭 "
                }
                tvTextInt.text = textPrice
                // && binds tighter than ||, so this reads as "0", or null, or (non-null status
                // equal to -2). Any of these hides the integral.
                tvRefundIntegral.visibility = if (item.refund_integral == "0" || item.refund_integral == null || item.status != null && item.status == -2) View.GONE else View.VISIBLE
                // The upload view is never shown for a plain refund.
                tvUpload.visibility = View.GONE
            }
            1 -> {
                tvStatus.text = "退货退款"
                img.setImageResource(R.mipmap.ic_sh_tktk_red)

                if (item.status == null || item.status != -2) {
                    textPrice = if (item.status != null && item.status == 5) {
                        "退货退款成功  ¥" + setRemovePiont(item.refund_money)
                    } else {
                        "退货退款中  ¥" + setRemovePiont(item.refund_money)
                    }
                } else {
                    textPrice = "已取消,售后订单关闭 "
                }
                tvTextInt.text = textPrice
                tvRefundIntegral.visibility = if (item.refund_integral == "0" || item.refund_integral == null || item.status != null && item.status == -2) View.GONE else View.VISIBLE
                // The upload view appears only when status is exactly 1. For a null or any other
                // status it is hidden.
                tvUpload.visibility = if (item.status != null) (if (item.status == 1) View.VISIBLE else View.GONE) else View.GONE
            }
            5 -> {
                tvStatus.text = "索赔"
                img.setImageResource(R.mipmap.ic_sh_pei_red)
                if (item.status == null || item.status != -2) {
                    // Claims show no amount. Status 5 shows completed, and every other status that
                    // is not -2 shows in progress.
                    textPrice = if (item.status != null && item.status == 5) {
                        "退款完成  "
                    } else {
                        "售后中  "
                    }
                } else {
                    textPrice = "已取消,售后订单关闭 "
                }
                tvTextInt.text = textPrice
                tvRefundIntegral.visibility = if (item.refund_integral == "0" || item.refund_integral == null || item.status != null && item.status == -2) View.GONE else View.VISIBLE
                tvUpload.visibility = View.GONE
            }
            6 -> {
                tvStatus.text = "维修"
                img.setImageResource(R.mipmap.ic_sh_xiu_red)
                if (item.status == null || item.status != -2) {
                    // Repair counts as finished at status 6, not at 5 as in the other types.
                    textPrice = if (item.status != null && item.status == 6) {
                        "维修完毕  "
                    } else {
                        "售后中  "
                    }
                } else {
                    textPrice = "已取消,售后订单关闭 "
                }
                tvTextInt.text = textPrice
                // The integral is always hidden for repairs and exchanges, whatever
                // refund_integral holds.
                tvRefundIntegral.visibility = View.GONE
                tvUpload.visibility = if (item.status != null) (if (item.status == 1) View.VISIBLE else View.GONE) else View.GONE
            }
            2 -> {
                tvStatus.text = "换货"
                // Exchange uses the same icon as return-and-refund.
                img.setImageResource(R.mipmap.ic_sh_tktk_red)
                if (item.status == null || item.status != -2) {
                    // Exchange counts as complete at status 4.
                    textPrice = if (item.status != null && item.status == 4) {
                        "换货完成  "
                    } else {
                        "售后中  "
                    }
                } else {
                    textPrice = "已取消,售后订单关闭 "
                }
                tvTextInt.text = textPrice
                tvRefundIntegral.visibility = View.GONE
                tvUpload.visibility = if (item.status != null) (if (item.status == 1) View.VISIBLE else View.GONE) else View.GONE
            }
        }
    }
}
