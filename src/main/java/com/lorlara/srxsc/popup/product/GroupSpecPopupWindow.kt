/*
 * A bottom popup for choosing one value in each spec group of a group-buy product, seeing that
 * combination's price and stock, setting a quantity and confirming. showPopupWindow restores the
 * ticks from selectedSpec. Each tap in the adapter recomputes currentSpec through
 * chooseSelectedSpec, which joins the ticked value ids with "_" and looks that key up in
 * specPriceList. fillSpec then redraws the header from the spec it is given. Confirm copies the
 * quantity and currentSpec into count and selectedSpec, then passes the stored type and count to
 * onConfirm. specAdapter is lateinit and only set in onViewCreated, so showPopupWindow relies on
 * that having run.
 */
package com.lorlara.srxsc.popup.product

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.ext.util.logd
import com.raltazo.mvvm.ext.util.toJson
import com.raltazo.mvvm.widget.ShapeTextView
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.Spec
import com.lorlara.srxsc.entity.SpecGoodsPrice
import com.lorlara.srxsc.entity.product.GroupSpecAdapter
import com.lorlara.srxsc.entity.product.OnGroupSpecValueClickListener
import com.lorlara.srxsc.utils.ImageUtils
import razerdp.basepopup.BasePopupWindow

class GroupSpecPopupWindow(context: Context, private val default: SpecGoodsPrice, private val specList: List<Spec>, private val specPriceList: List<SpecGoodsPrice>,
                           private val onConfirm: (type: Long, count: Int) -> Unit) : BasePopupWindow(context) {

    companion object {
        /**
         * These are stored by showPopupWindow and passed back unchanged through onConfirm; the
         * popup never branches on them.
         */
        val TYPE_JION = 1L
        val TYPE_SELF = 2L
    }

    private var tvNumber: TextView? = null
    private var ivSpecImage: ImageView? = null
    private var tvSpecPrice: TextView? = null
    private var tvSpecStock: TextView? = null
    private var tvSpecValue: TextView? = null
    private var tvConfirm: ShapeTextView? = null
    private var tvSpecMarketPrice: TextView? = null

    var currentSpec = default//用户点击后当前选择的规格，后期计算是否使用
    var selectedSpec = default//最终选择的规格，若规格是多选，则在点击确定按钮时赋值
        set(value) {
            field = value
            // Called with no argument, so tempSpec is null and fillSpec draws nothing; the header
            // changes only through the explicit fillSpec(currentSpec) calls.
            fillSpec()
        }

    private var count = 1//点击确定准备购买或加入购物车时的数量
    /**
     * Reused by every chooseSelectedSpec call, which clears it first.
     */
    private val builder = StringBuilder()
    private var type: Long = TYPE_JION
    private lateinit var specAdapter: GroupSpecAdapter

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_group_spec)
    }

    override fun onCreateShowAnimation(width: Int, height: Int): Animation {
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    fun showPopupWindow(type: Long) {
        super.showPopupWindow()
        this.type = type
        // Resetting to the confirmed spec drops any pick the user made but did not confirm before
        // the popup was last closed.
        currentSpec = selectedSpec
        // A value is ticked only if its id is one of the "_"-separated parts of
        // selectedSpec.spec_key, so key "12_30" ticks values 12 and 30; a null key leaves every
        // value unticked.
        specList.forEach { spec:Spec->
            spec.spec_value.forEach {value->
                value.selected = selectedSpec.spec_key?.split("_")?.contains(value.id.toString())?:false
            }
        }
        //选择时一定要回显，这里绝对会有选中的
        if (specAdapter.data.isNotEmpty()) specAdapter.notifyDataSetChanged()
        else specAdapter.setList(specList)
        // The header shows the last confirmed spec, matching the ticked values.
        fillSpec(currentSpec)//展示当前规格
    }

    override fun onViewCreated(contentView: View) {
        tvNumber = findViewById(R.id.tvNumber)
        ivSpecImage = findViewById(R.id.ivSpecImage)
        tvSpecPrice = findViewById(R.id.tvSpecPrice)
        tvSpecStock = findViewById(R.id.tvSpecStock)
        tvSpecValue = findViewById(R.id.tvSpecValue)
        tvConfirm = findViewById(R.id.tvConfirm)
        tvSpecMarketPrice = findViewById(R.id.tvSpecMarketPrice)


        //适配滚动区域布局
        val scrollSpec: View? = findViewById(R.id.scrollSpec)
        val layoutParams = scrollSpec?.layoutParams
        // The scroll area is fixed at half the screen height, so a 1920 px screen gives 960.
        layoutParams?.height = (ScreenUtil.getScreenHeight(context) * 0.5).toInt()
        val rvSpec = findViewById<RecyclerView>(R.id.rvSpec)
        rvSpec.layoutManager = LinearLayoutManager(rvSpec.context)
        specAdapter = GroupSpecAdapter(object : OnGroupSpecValueClickListener {
            override fun onValueClick(specIndex: Int, valueIndex: Int) {
                // Ticks are single-choice within the tapped group only; groups other than
                // specList[specIndex] keep their ticks.
                val valueList = specList[specIndex].spec_value
                valueList.forEachIndexed { index, specValue ->
                    specValue.selected = valueIndex == index//选中点击项，其它项置为未选中
                }
                currentSpec = chooseSelectedSpec()
                fillSpec(currentSpec)
            }
        })
        rvSpec.adapter = specAdapter

        findViewById<View>(R.id.ivSubtract).setOnClickListener {
            val content = tvNumber?.text?.toString()
            if (content.isNullOrEmpty()) return@setOnClickListener
            val number = content.toInt()
            // The quantity never goes below 1; tapping at 1 just rewrites "1".
            if (number > 1) {
                tvNumber?.text = "${number - 1}"
            } else {
                tvNumber?.text = "1"
            }
        }
        findViewById<View>(R.id.ivAdd).setOnClickListener {
            val content = tvNumber?.text?.toString()
            if (content.isNullOrEmpty()) return@setOnClickListener
            val number = content.toInt()
            // The upper bound always comes from default.limit_number, whatever spec is chosen:
            // with a limit of 3, tapping at 3 shows the toast and leaves 3.
            if (default.limit_number <= number){
                ToastUtil.show("不能超过限制数量！")
            }else tvNumber?.text = "${number + 1}"
        }

        tvConfirm?.setOnClickListener {
            logd(toJson(specList), "-------->")
            // A limit of 0 blocks confirming entirely, before any spec or quantity is read.
            if (default.limit_number == 0) {
                ToastUtil.show("已达到个人购买最大数量")
                return@setOnClickListener
            }
            if (specList.isEmpty() && default.is_multiple == 1) {//产品有多个规格时
                ToastUtil.show(context.getString(R.string.select_spec))
                return@setOnClickListener
            }
            // Falls back to 1 only when the text is null.
            count = tvNumber?.text?.toString()?.toInt() ?: 1
            selectedSpec = currentSpec
            // A spec still flagged is_multiple == 1 asks for a spec choice instead of calling
            // onConfirm.
            if (selectedSpec.is_multiple == 1) {
                ToastUtil.show(context.getString(R.string.select_spec))
            } else onConfirm(type, count)
        }
    }

    /**
     * 填充规格
     * 规格没有图片时用默认规格的图片代替
     */
    private fun fillSpec(tempSpec: SpecGoodsPrice? = null) {
        // A null tempSpec leaves every view untouched.
        logd(toJson(tempSpec), "-----tempSpec----->")
        tempSpec?.let {//单规格产品时是后台默认的规格
            // The image falls back to default's spec_img, and then to an empty string.
            ImageUtils.loadRoundCornerImage(context, ivSpecImage!!, if (tempSpec.spec_img.isNullOrBlank()) default.spec_img
            ?: "" else tempSpec.spec_img)
            tvSpecPrice?.text = context.getString(R.string.price_format, it.group_price)
            tvSpecStock?.text = context.getString(R.string.stock_format, it.store_count.toIntOrNull() ?: 0)
            // A store_count that is not a number counts as 0, which disables confirm.
            tvConfirm?.isEnabled = (it.store_count.toIntOrNull() ?: 0) > 0
            tvSpecMarketPrice?.text = context.getString(R.string.price_format, it.single_price ?: "0.0")
            // This replaces the view's paint flags rather than adding to them.
            tvSpecMarketPrice?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG//删除线
            tvSpecValue?.text = context.getString(R.string.spec_format, it.key_name)
            // The quantity field is reset to the last confirmed count whenever the header is
            // redrawn.
            tvNumber?.text = "$count"
        }
    }

    /**
     * 选取被选中的规格值
     */
    private fun chooseSelectedSpec(): SpecGoodsPrice {
        // Builds the key from the ticked values and returns the matching price entry, or default
        // when nothing is ticked or nothing matches.
        builder.setLength(0)
        specList.forEach { spec ->
            spec.spec_value.forEach { value ->
                if (value.selected) {
                    // Ids are appended in specList order, so the key matches only when spec_key
                    // lists ids in that same group order.
                    builder.append(value.id).append("_")
                }
            }
        }
        if (builder.isEmpty()) {//用户没有选中任何规格值，此时使用默认的
            return default
        }
        // Drops the trailing separator, turning "12_30_" into "12_30".
        val key = builder.deleteCharAt(builder.length - 1).toString()
        specPriceList.forEach { price ->
            if (TextUtils.equals(price.spec_key, key)) {
                return price
            }
        }
        return default
    }
}
