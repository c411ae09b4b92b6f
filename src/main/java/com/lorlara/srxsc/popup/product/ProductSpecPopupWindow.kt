/*
 * A bottom popup where the user picks one value in each spec group, sees the matching price
 * entry's image, price, stock and market price, and confirms a quantity for a purchase type.
 * showPopupWindow marks the values found in selectedSpec's key and refreshes the list. A value
 * click builds a key with chooseSelectedSpec and shows it through fillSpec(currentSpec) without
 * committing it. Confirm copies currentSpec into selectedSpec, whose setter redraws, then calls
 * onConfirm. selectedStoreCount, which fillSpec sets, caps the quantity stepper.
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
import com.lorlara.srxsc.entity.product.OnSpecValueClickListener
import com.lorlara.srxsc.entity.product.ProductSpecAdapter
import com.lorlara.srxsc.entity.product.SpecEntity
import com.lorlara.srxsc.entity.product.SpecPriceEntity
import com.lorlara.srxsc.utils.ImageUtils
import razerdp.basepopup.BasePopupWindow

class ProductSpecPopupWindow(
        context: Context,
        private val default: SpecPriceEntity,
        private val specList: List<SpecEntity>,
        private val specPriceList: List<SpecPriceEntity>,
        private val onConfirm: (Long, Int) -> Unit
) : BasePopupWindow(context) {

    private lateinit var specAdapter: ProductSpecAdapter
    /**
     * The entry the user is previewing; it only becomes selectedSpec when confirm is pressed.
     */
    var currentSpec = default
    var selectedSpec = default
        set(value) {
            field = value
            fillSpec()
        }

    /**
     * Changed only on confirm, so fillSpec resets the quantity text to the last confirmed count, 1
     * at first, each time a spec is shown.
     */
    private var count = 1
    /**
     * Reused by chooseSelectedSpec, which clears it on each call.
     */
    private val builder = StringBuilder()
    private var type: Long = TYPE_BUY
    private var tvNumber: TextView? = null
    private var ivSpecImage: ImageView? = null
    private var tvSpecPrice: TextView? = null
    private var tvSpecStock: TextView? = null
    private var tvSpecValue: TextView? = null
    private var tvConfirm: TextView? = null
    private var tvSpecMarketPrice: TextView? = null
    /**
     * Starts at 99 when storeCount is null, but the first fillSpec replaces it with storeCount or
     * 0.
     */
    private var selectedStoreCount = selectedSpec.storeCount ?: 99


    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_product_spec)
    }

    override fun onCreateShowAnimation(width: Int, height: Int): Animation? {
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation? {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    fun showPopupWindow(type: Long) {
        super.showPopupWindow()
        this.type = type
        // Drops any unconfirmed preview left over from an earlier showing.
        this.currentSpec = selectedSpec
        // A value counts as selected when its id equals one of the "_"-separated ids in
        // selectedSpec.key. For example, id 1 does not match a key of "12_30".
        specList.forEach { entity -> entity.specValues.forEach { it.enabled = true;it.selected = selectedSpec.key?.split("_")?.contains(it.id?.toString() ?: "") ?: false } }
        // The selection flags were changed in place, so a refresh is enough once the adapter holds
        // data; only an empty adapter gets specList.
        if (specAdapter.data.isNotEmpty()) {
            specAdapter.notifyDataSetChanged()
        } else {
            specAdapter.setList(specList)
        }
        fillSpec()
    }


    override fun onViewCreated(contentView: View?) {
        tvNumber = findViewById(R.id.tvNumber)
        ivSpecImage = findViewById(R.id.ivSpecImage)
        tvSpecPrice = findViewById(R.id.tvSpecPrice)
        tvSpecStock = findViewById(R.id.tvSpecStock)
        tvSpecValue = findViewById(R.id.tvSpecValue)
        tvConfirm = findViewById(R.id.tvConfirm)
        tvSpecMarketPrice = findViewById(R.id.tvSpecMarketPrice)
        findViewById<View>(R.id.scrollSpec)?.layoutParams?.apply {
            // Caps the spec scroll area at half the screen height, for example 960 px on a 1920 px
            // screen.
            height = (ScreenUtil.getScreenHeight(context) * 0.5).toInt()
        }

        val rvSpec = findViewById<RecyclerView>(R.id.rvSpec)
        val manger = LinearLayoutManager(rvSpec.context)
        manger.orientation = RecyclerView.VERTICAL
        rvSpec.layoutManager = manger
        specAdapter = ProductSpecAdapter(object : OnSpecValueClickListener {
            override fun onValueClick(specIndex: Int, valueIndex: Int) {
                // Only the clicked value stays selected within its group.
                specList[specIndex].specValues.forEachIndexed { i, specValueEntity ->
                    specValueEntity.selected = valueIndex == i
                }
                currentSpec = chooseSelectedSpec()
                fillSpec(currentSpec)

            }
        })
        rvSpec.adapter = specAdapter
        findViewById<View>(R.id.ivSubtract).setOnClickListener {
            // Empty text is ignored; a value of 1 or less becomes "1".
            tvNumber?.text?.toString()?.takeIf { it.isNotEmpty() }?.toInt()?.apply {
                if (this > 1) {
                    tvNumber?.text = (this - 1).toString()
                } else {
                    tvNumber?.text = "1"
                }
            }

        }
        findViewById<View>(R.id.ivAdd).setOnClickListener {
            tvNumber?.text?.toString()?.takeIf { it.isNotEmpty() }?.toInt()?.apply {
                // With a stock of 5 and a quantity of 5, the text stays at 5 and a toast is shown.
                if (selectedStoreCount <= this) {
                    tvNumber?.text = selectedStoreCount.toString()
                    ToastUtil.show(context.getString(R.string.more_than_stock))
                } else {
                    tvNumber?.text = (this + 1).toString()
                }

            }
        }

        tvConfirm?.setOnClickListener {
            // When specs exist, a previewed entry with a null id (such as an unmatched default)
            // blocks confirming.
            if (!specList.isNullOrEmpty() && currentSpec.id == null) {
                ToastUtil.show(context.getString(R.string.select_spec))
                return@setOnClickListener
            }
            this.count = tvNumber?.text?.toString()?.toInt() ?: 1
            // The setter redraws the popup with the confirmed entry.
            selectedSpec = currentSpec
            onConfirm(type, this.count)

        }
    }


    /**
     * With no argument, the committed selectedSpec is shown.
     */
    private fun fillSpec(tempSpec: SpecPriceEntity? = null) {
        (tempSpec ?: selectedSpec).let {
            // A blank or null image falls back to the default entry's image, then to an empty
            // string.
            ImageUtils.loadRoundCornerImage(
                    context,
                    ivSpecImage!!,
                    it.specImage?.takeIf { image -> image.isNotBlank() } ?: default.specImage ?: ""
            )
            // Package orders show packagePrice; cart and buy show price.
            val showPrice = if (type == TYPE_PACKAGE) {
                it.packagePrice
            } else {
                it.price
            }
            tvSpecPrice?.text = context.getString(
                    R.string.price_format,
                    showPrice ?: "0.0"
            )
            tvSpecStock?.text = context.getString(R.string.stock_format, it.storeCount ?: 0)
            // Confirm is disabled when storeCount is null or 0.
            tvConfirm?.isEnabled = (it.storeCount ?: 0) > 0
            selectedStoreCount = it.storeCount ?: 0
            tvSpecMarketPrice?.text = context.getString(
                    R.string.price_format,
                    it.marketPrice ?: "0.0"
            )
            // The market price is drawn struck through.
            tvSpecMarketPrice?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            tvSpecValue?.text = context.getString(R.string.spec_format, it.keyName)
            tvNumber?.text = count.toString()
        }
    }


    /**
     * Joins the ids of selected values in spec order with "_", for example 12 and 30 give "12_30",
     * then returns the price entry whose key matches exactly. It returns default when nothing is
     * selected or no key matches.
     */
    private fun chooseSelectedSpec(): SpecPriceEntity {
        builder.setLength(0)
        specList.forEach { spec ->
            spec.specValues.filter { it.selected }.forEach {
                builder.append(it.id).append("_")
            }
        }

        if (builder.isEmpty()) return default
        // Removes the trailing "_" left by the loop.
        val key = builder.deleteCharAt(builder.length - 1).toString()
        specPriceList.forEach { spec ->
            if (TextUtils.equals(spec.key, key)) {
                return spec
            }
        }
        return default
    }

    /**
     * Type codes passed back through onConfirm; TYPE_BUY is used until showPopupWindow sets one.
     */
    companion object {
        //放入购物车
        val TYPE_CART: Long = 0
        //立即购买
        val TYPE_BUY: Long = 1
        //加入套餐
        val TYPE_PACKAGE: Long = 2
    }

}
