/*
 * Shows a slide-up sheet where the user picks one value per spec group and a quantity, then
 * reports the operation type and count through onConfirm. On showPopupWindow, the values in the
 * confirmed spec's key are marked, and the adapter is refreshed. Each value tap goes through
 * onValueClick, which updates selection and availability in the other groups. It then asks
 * chooseSelectedSpec for the matching price entry and renders it with fillSpec. State is shared
 * through currentSpec (the spec being chosen), selectedSpec (the confirmed spec),
 * selectedStoreCount (the quantity limit) and count. onViewCreated must run before showPopupWindow
 * and before selectedSpec is assigned, because specAdapter is lateinit and fillSpec dereferences
 * ivSpecImage with !!.
 */
package com.lorlara.srxsc.popup.product

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.buildSpannedString
import androidx.core.text.scale
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.NewOnRedSpecValueClickListener
import com.lorlara.srxsc.entity.product.NewProductRedSpecAdapter
import com.lorlara.srxsc.entity.product.SpecEntity
import com.lorlara.srxsc.entity.product.SpecPriceEntity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.hasPositiveValue
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.widget.MyKeyboardUtils
import razerdp.basepopup.BasePopupWindow

/**
 * 商品规格选项
 */
class NewProductRedSpecPopupWindow(
    context: Context,
    private val default: SpecPriceEntity,
    private val specList: List<SpecEntity>,
    private val specPriceList: List<SpecPriceEntity>,
    private val onConfirm: (type: Long, count: Int) -> Unit
) : BasePopupWindow(context) {
    private var edtNumber: EditText? = null
    private var ivSpecImage: ImageView? = null
    private var tvSpecPrice: TextView? = null
    private var tvSpecStock: TextView? = null
    private var tvSpecValue: TextView? = null
    private var tvConfirm: TextView? = null
    private lateinit var specAdapter: NewProductRedSpecAdapter
    private var tvSubtractHen: TextView? = null
    private var tvAddHen: TextView? = null
    private var tvAddShu: TextView? = null
    private var tvMostBuyNum: TextView? = null
    private var imgClose: ImageView? = null
    private var tvSpecCouponPrice: TextView? = null
    private var tvSpecMarketPrice: TextView? = null
    /**
     * Set by llSubtract and llAdd: false when specs exist but no complete spec is matched, which
     * blocks quantity changes.
     */
    private var isAddSelected = false
    /**
     * Scratch flag for onValueClick: once a stocked matching price entry is found for a value,
     * further entries are skipped for that value; it is reset after each value.
     */
    var isForStop = false
    /**
     * Scratch flag for onValueClick: true when the tap deselected a value, so all values of the
     * other groups are re-enabled instead of checked against stock; reset at the end of each tap.
     */
    var isHuiFu = false

    /**
     * 是否会员
     */
    private var isMember = false

    /**
     * 弹窗中正在选择的规格信息
     */
    var currentSpec = default

    /**
     * 当前选中的规格信息
     */
    var selectedSpec: SpecPriceEntity = default
        set(value) {
            // Assigning this (tvConfirm does it) re-renders through fillSpec, so the views must
            // already be bound.
            field = value
            //刷新规格信息
            fillSpec()
        }
    /**
     * Last confirmed quantity; fillSpec falls back to it when the typed number exceeds the new
     * stock.
     */
    private var count: Int = 1


    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_product_spec_red_new)
    }

    override fun onCreateShowAnimation(w: Int, h: Int): Animation {
        // Slides in from one full height below to its resting place over 400 ms; the dismiss
        // animation reverses it.
        return getTranslateVerticalAnimation(1F, 0F, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0F, 1F, 400)
    }

    /**
     * Reused by chooseSelectedSpec to build the key, so it is cleared at the start of every call.
     */
    private val builder = StringBuilder()
    private var type = TYPE_BUY

    /**
     * @param type 操作类型0加入购物车，1立即购买
     */
    fun showPopupWindow(type: Long) {
        super.showPopupWindow()
        // Stored before fillSpec runs below, because fillSpec shows packagePrice only when type is
        // TYPE_PACKAGE.
        this.type = type
        // Discards any choice made during an earlier showing that was closed without confirming.
        this.currentSpec = selectedSpec
        //规格默认选择
        specList.forEach {
            // Every value is re-enabled. A value is marked selected when its id is one of the
            // "_"-separated ids of the confirmed spec's key.
            it.specValues.forEach { v ->
                v.enabled = true
                v.selected = selectedSpec.key?.split("_")?.contains(v.id.toString()) == true
            }
        }
        // The first showing hands the list to the adapter; later showings only redraw, because the
        // same SpecEntity objects were changed in place.
        if (specAdapter.data.isNotEmpty())
            specAdapter.notifyDataSetChanged()
        else
            specAdapter.setList(specList)
        // The limit text starts visible only for products without spec groups; onValueClick shows
        // it once a full spec is matched.
        tvMostBuyNum?.isVisible = specList.isNullOrEmpty()
        tvConfirm?.text = if (type == TYPE_BUY) "立即支付" else "确定"

        fillSpec()
    }

    fun setMember(member: Boolean) {
        isMember = member
    }

    /**
     * 规格选中的库存
     */
    private var selectedStoreCount = selectedSpec.storeCount ?: 99


    override fun onViewCreated(contentView: View?) {
        edtNumber = findViewById(R.id.edtNumber)
        ivSpecImage = findViewById(R.id.ivSpecImage)
        tvSpecPrice = findViewById(R.id.tvSpecPrice)
        tvSpecStock = findViewById(R.id.tvSpecStock)
        tvSpecValue = findViewById(R.id.tvSpecValue)
        tvConfirm = findViewById(R.id.tvConfirm)
        tvSubtractHen = findViewById(R.id.tvSubtractHen)
        tvAddShu = findViewById(R.id.tvAddShu)
        tvAddHen = findViewById(R.id.tvAddHen)
        tvMostBuyNum = findViewById(R.id.tvMostBuyNum)
        imgClose = findViewById(R.id.imgClose)
        tvSpecCouponPrice = findViewById(R.id.tvSpecCouponPrice)
        tvSpecMarketPrice = findViewById(R.id.tvSpecMarketPrice)
        val lp = findViewById<View>(R.id.scrollSpec)?.layoutParams
        if (lp != null) {
            // Caps the spec list's scroll area at half the screen height.
            lp.height = (ScreenUtil.getScreenHeight(context) * 0.5).toInt()
        }

        findViewById<RecyclerView>(R.id.rvSpec).apply {
            layoutManager = LinearLayoutManager(context)
            specAdapter = NewProductRedSpecAdapter(object : NewOnRedSpecValueClickListener {
                override fun onValueClick(specPosition: Int, valuePosition: Int) {
                    // Within the tapped group, at most one value stays selected: tapping the
                    // selected one clears it, and tapping any other selects only that one.
                    specList[specPosition].specValues.forEachIndexed { index, it ->
                        //判断是否选择中的规格状态就取消选择
                        if (valuePosition == index && it.selected) {
                            it.selected = false
                            it.enabled = true
                            isHuiFu = true
                        } else {
                            it.selected = valuePosition == index
                        }
                    }
                    // Availability in every other group follows the tapped value. Example: colour
                    // red (id 1), blue (id 2), size S (id 3), M (id 4), entries "1_3" with stock 5
                    // and "1_4" with stock 0; tapping red enables S and disables M. A value that
                    // shares no entry with the tapped one keeps its previous enabled state.
                    specList.forEachIndexed { index, product ->
                        if (specPosition != index) {
                            product.specValues.forEach { vitemAll ->
                                if (!isHuiFu) {
                                    specPriceList.forEach { specpriceAll ->
                                        val keyAll = specpriceAll.key
                                        if (keyAll != null && !TextUtils.isEmpty(keyAll) && keyAll.split("_").contains(
                                                specList[specPosition].specValues[valuePosition].id.toString()
                                            ) && keyAll.split("_").contains(vitemAll.id.toString())
                                            && !isForStop
                                        ) {
                                            // Entries are checked in list order; zero-stock
                                            // entries met before a stocked one disable the value,
                                            // and the first stocked one re-enables it and stops
                                            // the scan.
                                            if (specpriceAll.storeCount != 0) {
                                                vitemAll.enabled = true
                                                isForStop = true
                                            } else {
                                                vitemAll.enabled = false
                                            }
                                        }
                                    }
                                    isForStop = false

                                } else {
                                    vitemAll.enabled = true
                                }
                            }
                            // Called once for each other group, inside the loop.
                            specAdapter.notifyDataSetChanged()
                        }
                    }
                    isHuiFu = false
                    // currentSpec.id stays null until the selected ids match a price entry
                    // (chooseSelectedSpec returns default otherwise, and the code treats a null id
                    // as an incomplete choice).
                    currentSpec = chooseSelectedSpec()
                    fillSpec(currentSpec)
                    //确定之后 最大值是当前选中的规格的库存
                    tvMostBuyNum?.isVisible = currentSpec.id != null
                }
            })
            adapter = specAdapter
        }

        //减号减少数量
        findViewById<View>(R.id.ivSubtract).setOnClickListener {
            // Unlike llSubtract, this neither checks that a spec is chosen nor recolours the bars;
            // it only keeps the number at 1 or more.
            var num = edtNumber?.text?.toString()
            if (!num.isNullOrEmpty()) {
                if (num.toInt() > 1) {
                    edtNumber?.setText((num.toInt() - 1).toString())
                } else {
                    edtNumber?.setText("1")
                }
            }


        }

        //加号左边减少
        findViewById<View>(R.id.llSubtract).setOnClickListener {
            // True for products without spec groups, or when the chosen values matched a price
            // entry.
            isAddSelected = !(specList.isNotEmpty() && currentSpec.id == null)
            if (isAddSelected) {
                var num = edtNumber?.text?.toString()
                if (!num.isNullOrEmpty()) {
                    val numParseInt = num.toInt()
                    if (selectedStoreCount > 0) {
                        if (num.toInt() > 1) {
                            edtNumber?.setText((num.toInt() - 1).toString())
                        } else {
                            edtNumber?.setText("1")
                        }

                        // Colours use the number before the decrement: 3 becomes 2 and the minus
                        // bar stays black, 2 becomes 1 and it turns gray.
                        tvSubtractHen?.setBackgroundColor(if (numParseInt > 2) CommonUtil.getColor(
                            context,
                            R.color.black
                        ) else CommonUtil.getColor(context, R.color.gray_ad))
                        // The plus bars are gray only when the stock is exactly 1, whatever the
                        // number.
                        tvAddHen?.setBackgroundColor(if (selectedStoreCount == 1) CommonUtil.getColor(
                            context,
                            R.color.gray_ad
                        ) else CommonUtil.getColor(context, R.color.black))
                        tvAddShu?.setBackgroundColor(if (selectedStoreCount == 1) CommonUtil.getColor(
                            context,
                            R.color.gray_ad
                        ) else CommonUtil.getColor(context, R.color.black))
                    }

                }
            } else {
                ToastUtil.show(context.getString(R.string.select_spec))
            }
        }
        //加号增加数量
        findViewById<View>(R.id.ivAdd).setOnClickListener {
            var num = edtNumber?.text?.toString()
            if (!num.isNullOrEmpty()) {
                // The stock clamps the number: with stock 5 and text 5, the text stays 5 and a
                // toast explains why.
                if (selectedStoreCount <= num.toInt()) {
                    edtNumber?.setText(selectedStoreCount.toString())
                    ToastUtil.show(context.getString(R.string.more_than_stock))
                } else {
                    edtNumber?.setText((num.toInt() + 1).toString())
                }

            }

        }
        //加号右边添加
        findViewById<View>(R.id.llAdd).setOnClickListener {
            isAddSelected = !(specList.isNotEmpty() && currentSpec.id == null)
            if (isAddSelected) {
                var num = edtNumber?.text?.toString()
                if (!num.isNullOrEmpty()) {
                    // dd is the number before the increment, so the colours below describe the
                    // state after it.
                    val dd = num.toInt()
                    if (selectedStoreCount > 0) {
                        if (selectedStoreCount <= num.toInt()) {
                            edtNumber?.setText(selectedStoreCount.toString())
                        } else {
                            edtNumber?.setText((num.toInt() + 1).toString())
                        }

                        tvSubtractHen?.setBackgroundColor(if (dd > 0) CommonUtil.getColor(
                            context,
                            R.color.black
                        ) else CommonUtil.getColor(context, R.color.gray_ad))
                        // Plus turns gray once the new number reaches the stock: with stock 3,
                        // going from 2 to 3 gives 3 <= 3 and grays it.
                        tvAddHen?.setBackgroundColor(if (selectedStoreCount <= (dd + 1)) CommonUtil.getColor(
                            context,
                            R.color.gray_ad
                        ) else CommonUtil.getColor(context, R.color.black))
                        tvAddShu?.setBackgroundColor(if (selectedStoreCount <= (dd + 1)) CommonUtil.getColor(
                            context,
                            R.color.gray_ad
                        ) else CommonUtil.getColor(context, R.color.black))
                    }
                } else {
                    ToastUtil.show("数量不能为空")
                }
            } else {
                ToastUtil.show(context.getString(R.string.select_spec))
            }
        }
        // Checks run in this order: not empty, above 0, a spec chosen when groups exist, within
        // stock; only then is the choice committed.
        tvConfirm?.setOnClickListener {
            var countNumber = edtNumber?.text?.toString()
            if (!countNumber.isNullOrEmpty()) {
                count = countNumber.toInt()
                if (count > 0) {
                    if (specList.isNotEmpty() && currentSpec.id == null) {
                        ToastUtil.show(context.getString(R.string.select_spec))
                    } else if (count <= selectedStoreCount) {
                        // Committing re-renders through the selectedSpec setter before the
                        // callback runs; the popup is not dismissed here.
                        selectedSpec = currentSpec
                        onConfirm(type, count)
                    } else {
                        ToastUtil.show("购买数量不能大于库存")
                    }
                } else {
                    ToastUtil.show("购买数量必须大于0")
                }
            } else {
                ToastUtil.show("购买数量不能为空")
            }

        }
        imgClose?.setOnClickListener {
            dismiss()
        }

        // When the keyboard hides, an empty or all-zero entry of up to three digits becomes 1, so
        // the quantity never stays blank or zero after typing.
        MyKeyboardUtils.observerKeyboardChange(context) { rect, isShow ->
            if (!isShow) {
                val number = edtNumber?.text.toString()
                if (number.isEmpty() || number == "0" || number == "00" || number == "000") {
                    edtNumber?.setText("1")
                }
            }
        }
    }

    /**
     * Without an argument, it renders the confirmed spec; onValueClick passes currentSpec so the
     * in-progress choice is shown.
     */
    private fun fillSpec(spec: SpecPriceEntity? = null) {
        val tempSpec = spec ?: selectedSpec
        val image =
            if (tempSpec.specImage.isNullOrBlank()) (default.specImage ?: "") else tempSpec.specImage
        ImageUtils.loadRoundCornerImage(context, ivSpecImage!!, image)
        tvSpecPrice?.text = buildSpannedString {
            scale(0.6f) {
                append(context.getString(R.string.price_format_text))
            }
            append(setRemovePiont(if (type == TYPE_PACKAGE) tempSpec.packagePrice else tempSpec.price)
                ?: "0")
        }
        tvConfirm?.isEnabled = (tempSpec.storeCount ?: 0) > 0
        // Every quantity control and the confirm check read this stock, so rendering a spec also
        // sets the limit; a missing storeCount counts as 0.
        this.selectedStoreCount = tempSpec.storeCount ?: 0
        // Only one secondary price is shown: member price (members only, positive), else a
        // positive after-coupon price, else a struck-through market price if positive.
        if (isMember && tempSpec.memberPrice != null && hasPositiveValue(tempSpec.memberPrice!!)) {
            tvSpecCouponPrice?.isVisible = true
            tvSpecMarketPrice?.isVisible = false
            tvSpecCouponPrice?.text = context.getString(
                R.string.member_price_format_new,
                setRemovePiont(tempSpec.memberPrice)
            )
        } else if ((tempSpec.afterCouponPrice != null && hasPositiveValue(tempSpec.afterCouponPrice!!))) {
            tvSpecCouponPrice?.isVisible = true
            tvSpecMarketPrice?.isVisible = false
            tvSpecCouponPrice?.text = context.getString(
                R.string.coupon_price_format_new,
                setRemovePiont(tempSpec.afterCouponPrice)
            )
        } else {
            tvSpecCouponPrice?.isVisible = false
            tvSpecMarketPrice?.isVisible =
                (tempSpec.marketPrice != null && hasPositiveValue(tempSpec.marketPrice!!))
            tvSpecMarketPrice?.run {
                paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                text = "¥" + setRemovePiont(tempSpec.marketPrice)
            }
        }

        tvSpecValue?.text = context.getString(R.string.spec_format, tempSpec.keyName)
        tvMostBuyNum?.text = "最多可购买$selectedStoreCount" + "件"

        var number = edtNumber?.text.toString()
        if (!number.isNullOrEmpty()) {
            val numberInt = number.toInt()
            // When a new spec has less stock than the typed number, the number goes back to the
            // last confirmed count rather than to the stock: stock 2, text 5, count 1 gives "1".
            if (selectedStoreCount < numberInt) {
                edtNumber?.setText(count.toString())
            }
            //未选定规格时加减号置灰
            if (specList.isNotEmpty() && currentSpec.id == null) {
                tvAddHen?.setBackgroundColor(CommonUtil.getColor(context, R.color.gray_ad))
                tvAddShu?.setBackgroundColor(CommonUtil.getColor(context, R.color.gray_ad))
                tvSubtractHen?.setBackgroundColor(CommonUtil.getColor(context, R.color.gray_ad))
            } else {
                // Plus is black whenever this spec has stock, whatever the current number.
                tvAddHen?.setBackgroundColor(if ((tempSpec.storeCount
                        ?: 0) > 0
                ) CommonUtil.getColor(context, R.color.black) else CommonUtil.getColor(
                    context,
                    R.color.gray_ad
                ))

                tvAddShu?.setBackgroundColor(if ((tempSpec.storeCount
                        ?: 0) > 0
                ) CommonUtil.getColor(context, R.color.black) else CommonUtil.getColor(
                    context,
                    R.color.gray_ad
                ))

                // Minus is black only when the number is above 1.
                tvSubtractHen?.setBackgroundColor(if (numberInt > 1) CommonUtil.getColor(
                    context,
                    R.color.black
                ) else CommonUtil.getColor(context, R.color.gray_ad))
            }


        }
    }

    /**
     * Operation codes; showPopupWindow stores one and onConfirm gets it back unchanged.
     */
    companion object {
        /** 加入购物车 */
        val TYPE_CART = 0x0L

        /** 立即购买*/
        val TYPE_BUY = 0x1L

        /** 加入购套餐*/
        val TYPE_PACKAGE = 0x2L

        /** 加入Normal*/
        val TYPE_Normal = 0x3L

    }

    /**
     * 选择规格
     */
    private fun chooseSelectedSpec(): SpecPriceEntity {
        // Collects the selected ids group by group in specList order, each followed by "_": red
        // (1) and S (3) give "1_3_", then the last "_" is removed.
        builder.setLength(0)
        specList.forEach { specEntity ->
            specEntity.specValues.forEach {
                if (it.selected)
                    builder.append(it.id).append("_")
            }
        }

        if (builder.isEmpty())
            return default

        val key = builder.deleteCharAt(builder.length - 1).toString()

        // This returns the first price entry all of whose "_"-separated ids appear in the key. The
        // check is on exact tokens, not on substrings. If no entry matches, it returns default.
        specPriceList.forEach {
            val ids = it.key?.split("_")
            if (ids?.all { k -> key.split("_").contains(k) } == true) {
                return it
            }
        }
        return default
    }

    private fun getIsALLHashStore(id: Long?): Boolean {
        var allStrore = 0
        specPriceList.forEach {
            if (it.key?.contains(id.toString()) == true) {
                allStrore += it.storeCount ?: 0
            }
        }
        return allStrore == 0
    }
}
