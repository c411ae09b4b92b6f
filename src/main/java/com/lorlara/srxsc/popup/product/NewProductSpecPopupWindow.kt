/*
 * Shows a bottom popup where the user picks one value in each spec group and a quantity, then
 * reports the purchase type and count through onConfirm. showPopupWindow resets the selection
 * marks from the confirmed selectedSpec and refreshes the list. Each value tap updates the
 * selected and enabled flags on the shared SpecEntity objects, then rebuilds an "_"-joined id key
 * and looks it up in specPriceList to get currentSpec. fillSpec draws the image, price, stock and
 * quantity for that spec. Confirm copies currentSpec into selectedSpec, whose setter redraws the
 * views.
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
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.NewOnSpecValueClickListener
import com.lorlara.srxsc.entity.product.NewProductSpecAdapter
import com.lorlara.srxsc.entity.product.SpecEntity
import com.lorlara.srxsc.entity.product.SpecPriceEntity
import com.lorlara.srxsc.entity.product.SpecValueEntity
import com.lorlara.srxsc.utils.ImageUtils
import razerdp.basepopup.BasePopupWindow

class NewProductSpecPopupWindow(
    context: Context,
    private val default: SpecPriceEntity,
    private val specList: List<SpecEntity>,
    private val specPriceList: List<SpecPriceEntity>,
    private val onConfirm: (Long, Int) -> Unit
) : BasePopupWindow(context) {

    private var tvNumber: TextView? = null
    private var ivSpecImage: ImageView? = null
    private var tvSpecPrice: TextView? = null
    private var tvSpecStock: TextView? = null
    private var tvSpecValue: TextView? = null
    private var tvConfirm: TextView? = null
    private var tvSpecMarketPrice: TextView? = null
    private lateinit var specAdapter: NewProductSpecAdapter

    /**
     * Spec matching the picks made in the open popup; it is not committed until confirm.
     */
    var currentSpec: SpecPriceEntity = default

    /**
     * The setter calls fillSpec with no argument, so the views show this spec and the quantity
     * resets to count.
     */
    var selectedSpec: SpecPriceEntity = default
        set(value) {
            field = value
            fillSpec()
        }

    private var count = 1

    /**
     * 表示当前选择的规格的库存
     */
    private var selectedStoreCount = selectedSpec.storeCount ?: 99
    /**
     * Reused by chooseSelectedSpec and cleared at the start of each call.
     */
    private val builder = StringBuilder()

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_product_spec)
    }

    override fun onCreateShowAnimation(width: Int, height: Int): Animation {
        // Slides in vertically from 1f to 0f over 400 ms; dismiss runs the reverse.
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    override fun onViewCreated(contentView: View) {
        tvNumber = findViewById(R.id.tvCount)
        ivSpecImage = findViewById(R.id.ivSpecImage)
        tvSpecPrice = findViewById(R.id.tvSpecPrice)
        tvSpecStock = findViewById(R.id.tvSpecStock)
        tvSpecValue = findViewById(R.id.tvSpecValue)
        tvConfirm = findViewById(R.id.tvConfirm)
        tvSpecMarketPrice = findViewById(R.id.tvSpecMarketPrice)
        // Caps the spec scroll area at half the screen height, e.g. 1920 px gives 960 px.
        findViewById<View>(R.id.scrollSpec)?.layoutParams?.height =
            (ScreenUtil.getScreenHeight(context) * 0.5).toInt()

        val rvSpec = findViewById<RecyclerView>(R.id.rvSpec)
        rvSpec.layoutManager = LinearLayoutManager(rvSpec.context)
        specAdapter = NewProductSpecAdapter(object : NewOnSpecValueClickListener {
            override fun onValueClick(specIndex: Int, valueIndex: Int) {
                //选中当前选择的SpecValue
                val element = specList[specIndex]
                val specValueList = element.specValues
                // Works like a radio group: the tapped value toggles and every other value in the
                // same group is cleared. Untapping a selected value sets isHuiFu, so the pass
                // below re-enables the other groups instead of filtering them.
                specValueList.forEachIndexed { index, specValueEntity ->
                    if (valueIndex == index) {
                        if (specValueEntity.selected)
                        {
                            //再次点击，取消选择，并需要检查其他标签是否可点击
                            specValueEntity.selected = false
                            specValueEntity.enabled = true
                            isHuiFu = true
                        }
                        else
                        {
                            specValueEntity.selected = true
                        }
                    } else {
                        specValueEntity.selected = false
                    }
                }
                // For each value in the other groups, scans price entries whose key tokens hold
                // both the tapped id and this value's id. Zero-stock matches disable the value
                // until the first in-stock match enables it and sets isForStop. Example: with
                // entries 3_7 (stock 0) and 3_7_9 (stock 5), value 7 ends enabled. A value with no
                // matching entry keeps its old flag.
                specList.forEachIndexed { mIndex, specEntity ->
                    if (specIndex != mIndex) {
                        specEntity.specValues.forEach { specValueEntity ->
                            if(!isHuiFu){
                                specPriceList.forEach {
                                    if (!it.key.isNullOrEmpty() && !TextUtils.isEmpty(it.key) &&
                                        it.key.split("_").contains(specValueList[valueIndex].id.toString()) &&
                                        it.key.split("_").contains(specValueEntity.id.toString())) {
                                        if (!isForStop) {
                                            if(it.storeCount == 0){
                                                specValueEntity.enabled = false
                                            }else{
                                                specValueEntity.enabled = true
                                                isForStop = true
                                            }
                                        }
                                    }
                                }
                                // Clears the lock so the next value is judged on its own matches.
                                isForStop = false
                            }
                            else
                            {
                                specValueEntity.enabled = true
                            }
                        }
                        specAdapter.notifyDataSetChanged()
                    }
                }
                // Clears the untap flag so the next tap filters again.
                isHuiFu = false

                currentSpec = chooseSelectedSpec()
                // Stock becomes visible once the user has tapped a value.
                tvSpecStock?.visibility = View.VISIBLE
                fillSpec(currentSpec)
            }
        })
        rvSpec.adapter = specAdapter

        // Quantity never drops below 1.
        findViewById<View>(R.id.ivSubtract).setOnClickListener {
            tvNumber?.text?.toString()?.let {
                if (it.isNotEmpty()) {
                    val cnt = it.toInt()
                    if (cnt > 1) {
                        tvNumber?.text = (cnt - 1).toString()
                    } else {
                        tvNumber?.text = "1"
                    }
                }
            }
        }
        // The quantity is capped at selectedStoreCount. With stock 3 and a shown value of 3, the
        // text stays 3 and a toast appears; with stock 0 the text is set to 0.
        findViewById<View>(R.id.ivAdd).setOnClickListener {
            tvNumber?.text?.toString()?.let {
                if (it.isNotEmpty()) {
                    val cnt = it.toInt()
                    if (selectedStoreCount <= cnt) {
                        tvNumber?.text = selectedStoreCount.toString()
                        ToastUtil.show(context.getString(R.string.more_than_stock))
                    } else {
                        tvNumber?.text = (cnt + 1).toString()
                    }
                }
            }
        }
        tvConfirm?.setOnClickListener {
            // When spec groups exist, confirm is refused while currentSpec has no id.
            if (specList.isNotEmpty() && currentSpec.id == null) {
                ToastUtil.show(context.getString(R.string.select_spec))
            } else {
                count = tvNumber?.text?.toString()?.toInt() ?: 1
                // Runs the selectedSpec setter, so the views redraw before the callback.
                selectedSpec = currentSpec
                onConfirm(type, count)
            }
        }
    }

    /**
     * Joins the selected ids in specList order, e.g. 3 and 7 give "3_7", and needs an exact string
     * match on a price key. It returns default when nothing is selected or nothing matches.
     */
    private fun chooseSelectedSpec(): SpecPriceEntity {
        builder.setLength(0)
        specList.forEach {
            it.specValues.forEach { specValueEntity ->
                if (specValueEntity.selected) {
                    builder.append(specValueEntity.id).append("_")
                }
            }
        }
        if (builder.isEmpty()) {
            return default
        }

        // Drops the trailing underscore.
        val key = builder.deleteCharAt(builder.length - 1).toString()
        specPriceList.forEach {
            if (TextUtils.equals(it.key, key)) {
                return it
            }
        }
        return default
    }

    /**
     * With spec given, keeps the shown quantity clamped to [1, stock]; shown 5 with stock 3
     * becomes 3, and stock 0 gives 1. Without it, draws selectedSpec and resets the quantity to
     * count.
     */
    private fun fillSpec(spec: SpecPriceEntity? = null) {
        val temp = spec ?: selectedSpec
        ImageUtils.loadRoundCornerImage(
            context, ivSpecImage!!, if (temp.specImage.isNullOrBlank()) {
                default.specImage ?: ""
            } else {
                temp.specImage!!
            }
        )

        // Only TYPE_PACKAGE shows packagePrice; the other types show price.
        val price = if (type == TYPE_PACKAGE) {
            temp.packagePrice
        } else {
            temp.price
        }
        tvSpecPrice?.text =
            context.getString(R.string.price_format, price ?: "0.0")

        tvSpecStock?.text =
            context.getString(R.string.stock_format, temp.storeCount ?: 0)
        // Confirm is disabled when stock is zero or missing.
        tvConfirm?.isEnabled = (temp.storeCount ?: 0) > 0

        // Read by the add button as its upper bound.
        selectedStoreCount = temp.storeCount ?: 0

        tvSpecMarketPrice?.text = context.getString(R.string.price_format, temp.marketPrice ?: "0.0")
        // Strike-through marks the market price; assigning replaces any other paint flags.
        tvSpecMarketPrice?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        tvSpecValue?.text = context.getString(R.string.spec_format, temp.keyName)
        tvNumber?.text = if (spec != null) {
            "${minOf(tvNumber?.text?.toString()?.toIntOrNull() ?: count, selectedStoreCount).coerceAtLeast(1)}"
        } else {
            "$count"
        }
    }

    /**
     * Sets type before fillSpec so the price choice uses it. It re-enables every value and
     * re-marks as selected those whose id is a token of selectedSpec.key, which drops unconfirmed
     * picks.
     */
    fun showPopupWindow(type: Long) {
        super.showPopupWindow()
        this.type = type
        currentSpec = selectedSpec
        specList.forEach { spec ->
            spec.specValues.forEach { specValue ->
                specValue.enabled = true
                specValue.selected = selectedSpec.key?.split("_")?.contains(specValue.id?.toString() ?: "") ?: false
            }
        }
        // The first show fills the adapter; later shows only refresh it.
        if (specAdapter.data.isNotEmpty()) {
            specAdapter.notifyDataSetChanged()
        } else {
            specAdapter.setList(specList)
        }
        // When spec groups exist, stock stays hidden until a value is tapped.
        tvSpecStock?.visibility = if (specList.isNotEmpty()){
            View.GONE
        }else{
            View.VISIBLE
        }
        fillSpec()
    }

    /**
     * Sums storeCount over entries whose key contains the id text as a substring, so id 1 also
     * counts key 12_3. Returns true when the sum is zero.
     */
    private fun getIsALLHashStore(id: Long?): Boolean {
        var count = 0
        specPriceList.forEach {
            if (it.key?.contains(id.toString()) == true) {
                count += it.storeCount ?: 0
            }
        }
        return count == 0
    }

    companion object {
        /**
         * The type constants are passed to onConfirm; only TYPE_PACKAGE changes the price shown.
         */
        val TYPE_CART = 0L
        val TYPE_BUY = 1L
        val TYPE_PACKAGE = 2L
    }

    /**
     * Stays TYPE_BUY until showPopupWindow sets it.
     */
    private var type: Long = TYPE_BUY
    /**
     * Set during one value's scan in the tap handler, after an in-stock match has been found.
     */
    var isForStop : Boolean = false

    //标记点击的取消选择的问题
    var isHuiFu : Boolean = false
}
