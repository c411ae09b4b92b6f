/*
 * Shows purchase-note goods rows in a RecyclerView with per-row selection and an editable
 * quantity, keeping the row data in mList. setData or addData fill the list and refresh every
 * item. The payload overload of onBindViewHolder does all binding: it greys out rows whose status
 * is "0" and wires selection, details and quantity listeners for the others. Quantity edits are
 * written into mList while the field has focus and sent to viewModel.putPurchaseOrder when focus
 * leaves. They are reported through UnShippedClickListener when the row is selected, and setActive
 * keeps each row's whetherToChoose flag in step with its selection icon.
 */
package com.lorlara.srxsc.v2.adapter

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.ext.lastClickTime
import com.raltazo.mvvm.ext.view.textStringTrim
import com.raltazo.mvvm.util.loadImage
import com.raltazo.mvvm.widget.ShapeTextView
import com.raltazo.mvvm.widget.cardview.ICareUILinearLayout
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.NoDeliveryListBeanNew
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.vm.MakerViewModel
import com.lorlara.srxsc.widget.MultiChoiceAdapter

class PurchaseNoteAdapter(var viewModel: MakerViewModel) :
    MultiChoiceAdapter<PurchaseNoteAdapter.UnShippedListViewHolder>() {

    /**
     * Receiver for details clicks and quantity changes; while it is null, both callbacks are
     * skipped.
     */
    var ll: UnShippedClickListener? = null
    /**
     * Backing rows, indexed by adapter position; the listeners bound below read and write entries
     * by the position captured at bind time.
     */
    val mList: ArrayList<NoDeliveryListBeanNew> = ArrayList()

    /**
     * Replaces all rows and redraws every item.
     */
    fun setData(list: List<NoDeliveryListBeanNew>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends rows but still refreshes the whole list rather than only the inserted range.
     */
    fun addData(list: List<NoDeliveryListBeanNew>) {
        mList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Rows with status "0" keep their whetherToChoose value and get a grey round drawable instead
     * of a select icon, so they never show as chosen.
     */
    override fun setActive(view: View, state: Boolean, position: Int) {
        val view1: ImageView = view.findViewById(R.id.ivSelected)
        if (mList[position].status != "0") {
            mList[position].whetherToChoose = state
            view1.setImageResource(
                if (state) {
                    R.mipmap.ic_v2_unshipped_list_select
                } else {
                    R.mipmap.ic_v2_unshipped_list_un_select
                }
            )
        } else {
            view1.loadImage(R.drawable.bg_stroke_round_grey_r20)
        }
    }

    override fun onBindViewHolder(
        holder: UnShippedListViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // Status "0" marks a row that can't be ordered: the background and text turn grey, the
        // status badge is shown and the quantity field is made unfocusable. Both branches set the
        // same properties because holders are recycled between rows.
        if (mList[position].status == "0") {
            holder.bg?.setBackgroundColor(Color.parseColor("#F6F6F6"))
            holder.tvTitle?.setTextColor(Color.parseColor("#999999"))
            holder.tvNumText?.setTextColor(Color.parseColor("#999999"))
            holder.tvSurplus?.setTextColor(Color.parseColor("#999999"))
            holder.etGoodsNum?.isFocusableInTouchMode = false
            holder.bgStatus?.visibility = View.VISIBLE
            holder.etGoodsNum?.isClickable = false
            holder.etGoodsNum?.isFocusable = false
        } else {
            holder.etGoodsNum?.isFocusableInTouchMode = true
            holder.etGoodsNum?.isClickable = true
            holder.etGoodsNum?.isFocusable = true
            holder.bgStatus?.visibility = View.GONE
            holder.tvTitle?.setTextColor(Color.parseColor("#333333"))
            holder.tvNumText?.setTextColor(Color.parseColor("#333333"))
            holder.tvSurplus?.setTextColor(Color.parseColor("#333333"))
            holder.bg?.setBackgroundColor(Color.parseColor("#FFFFFF"))
            // layoutPosition is read at click time, so the base class gets the row's current
            // position even if the list has shifted since binding.
            holder.ivSelected?.setOnClickListener {
                processClick(holder.layoutPosition)
            }
            processUpdate(holder.ivSelected!!, holder.layoutPosition)
        }

        holder.ivImage?.loadImage(mList[position].image)
        holder.tvTitle?.text = mList[position].goods_name
        // The tag records which position the field is bound to now, and watchers compare it
        // against the position they captured.
        holder.etGoodsNum?.tag = position
        // A stored quantity of exactly "0" is raised to "1" in mList itself, so the row shows and
        // is later sent with at least one unit; any other text is kept.
        mList[position].goods_num =
            if (mList[position].goods_num == "0") "1" else mList[position].goods_num
        holder.etGoodsNum?.text = mList[position].goods_num
        holder.tvPrice?.text = "让利价：¥" + mList[position].price
        holder.tvScribingPrice?.text = "¥" + mList[position].scribing_price
        holder.tvSurplus?.text = "剩余：" + mList[position].surplus

        holder.stvDetails?.let { stvDetails ->
            stvDetails.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Throttles the details button: a tap 600 ms after the last accepted one is
                    // ignored, while one at 1200 ms goes through. Checkable views skip the check.
                    if (currentTimeMillis - stvDetails.lastClickTime > 1000L || stvDetails is Checkable) {
                        stvDetails.lastClickTime = currentTimeMillis
                        ll?.onUnShippedClickListener(position)
                    }
                }
            })
        }
        holder.etGoodsNum?.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (!hasFocus) {
                    // Sent only on focus loss and only when the trimmed text is non-empty, so
                    // clearing the field sends nothing.
                    if (holder.etGoodsNum!!.textStringTrim().isNotEmpty()) {
                        viewModel.putPurchaseOrder(
                            mList[position].id,
                            holder.etGoodsNum!!.textStringTrim()
                        )
                    }
                }
            }

        // The watcher from the previous bind is removed before a new one is added; the tag and
        // focus check in onTextChanged limits when it writes to the list.
        holder.goodsNumWatcher?.let { holder.etGoodsNum?.removeTextChangedListener(it) }
        holder.goodsNumWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 仅当 Tag 与当前位置一致且输入框有焦点时写回数量
                if (holder.etGoodsNum!!.tag == position && holder.etGoodsNum!!.hasFocus()) {
                    // Writing only while the field has focus keeps programmatic text changes, such
                    // as the setText at the end of this bind, from overwriting the stored
                    // quantity.
                    mList[position].goods_num = Tools.deFormatNumber(s!!.toString())
                }
                // This runs for any text change on a selected row, including the setText below,
                // but only in the watcher of the position the field is bound to now.
                if (holder.etGoodsNum!!.tag == position && mList[position].whetherToChoose) {
                    ll?.onChangeNumberListener(position)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        holder.etGoodsNum?.addTextChangedListener(holder.goodsNumWatcher)
        holder.etGoodsNum?.text = mList[position].goods_num
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnShippedListViewHolder {
        return UnShippedListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_rv_purchase_note, parent, false)
        )
    }

    /**
     * RecyclerView calls the payloads overload, which is overridden above to do all binding, so
     * this one stays empty.
     */
    override fun onBindViewHolder(holder: UnShippedListViewHolder, position: Int) {
    }

    /**
     * Callbacks in the interface below are only delivered after this setter has been called.
     */
    fun setShippedClickListener(listener: UnShippedClickListener) {
        ll = listener
    }

    /**
     * onUnShippedClickListener fires from the details button, and onChangeNumberListener fires
     * when the quantity text changes on a selected row.
     */
    interface UnShippedClickListener {
        fun onUnShippedClickListener(position: Int)
        fun onChangeNumberListener(position: Int)
    }

    /**
     * Looks up each child view once. A missing id leaves its field null, and tvTitle's id comes
     * from the library's R class.
     */
    class UnShippedListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivImage: ImageView? = null
        var bg: ICareUILinearLayout? = null
        var tvTitle: TextView? = null
        var tvNumText: TextView? = null
        var tvSurplus: TextView? = null
        var etGoodsNum: TextView? = null
        var bgStatus: ShapeTextView? = null
        var tvPrice: TextView? = null
        var tvScribingPrice: TextView? = null         // 市场价
        var stvDetails: ShapeTextView? = null
        var ivSelected: ImageView? = null
        /**
         * Holds the watcher added on the last bind so that the next bind can remove it before
         * adding its own.
         */
        var goodsNumWatcher: TextWatcher? = null

        init {
            ivImage = view.findViewById(R.id.ivImage)
            bg = view.findViewById(R.id.bg)
            tvTitle = view.findViewById(com.raltazo.mvvm.R.id.tvTitle)
            tvNumText = view.findViewById(R.id.tvNumText)
            tvSurplus = view.findViewById(R.id.tvSurplus)
            etGoodsNum = view.findViewById(R.id.etGoodsNum)
            bgStatus = view.findViewById(R.id.bgStatus)
            tvPrice = view.findViewById(R.id.tvPrice)
            tvScribingPrice = view.findViewById(R.id.tvScribingPrice)
            stvDetails = view.findViewById(R.id.stvDetails)
            ivSelected = view.findViewById(R.id.ivSelected)
        }
    }
}
