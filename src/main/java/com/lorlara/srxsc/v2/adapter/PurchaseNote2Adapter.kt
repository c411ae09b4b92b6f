/*
 * A RecyclerView adapter for a purchase list whose rows show an image, name, prices, remaining
 * stock, a selection icon and an editable quantity. setData or addData fill mList, and all binding
 * happens in the payload overload of onBindViewHolder. Selection taps go through the inherited
 * processClick and processUpdate, and setActive records each row's chosen state on its item.
 * Quantity edits are written back to the item while typing and sent to MakerViewModel when the
 * field loses focus. The listener ll receives detail-button clicks and quantity changes for chosen
 * rows.
 */
package com.lorlara.srxsc.v2.adapter

import android.annotation.SuppressLint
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
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.NoDeliveryListBeanNew
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.vm.MakerViewModel
import com.lorlara.srxsc.widget.MultiChoiceAdapter

class PurchaseNote2Adapter(var viewModel: MakerViewModel) :
    MultiChoiceAdapter<PurchaseNote2Adapter.UnShippedListViewHolder>() {

    /**
     * Receives detail clicks and quantity changes; while null, those events are dropped.
     */
    var ll: UnShippedClickListener? = null
    /**
     * Every position handed to a bind indexes into this list, so it must hold at least itemCount
     * entries.
     */
    val mList = arrayListOf<NoDeliveryListBeanNew>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: MutableList<NoDeliveryListBeanNew>) {
        // Replaces the whole list, while addData appends; both redraw every row.
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(list: MutableList<NoDeliveryListBeanNew>) {
        mList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mList.size

    class UnShippedListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivImage: ImageView? = view.findViewById(R.id.ivImage)
        var ivSelected: ImageView? = view.findViewById(R.id.ivSelected)
        var tvTitle: TextView? = view.findViewById(com.raltazo.mvvm.R.id.tvTitle)
        var tvSurplus: TextView? = view.findViewById(R.id.tvSurplus)
        var etGoodsNum: TextView? = view.findViewById(R.id.etGoodsNum)
        var tvPrice: TextView? = view.findViewById(R.id.tvPrice)
        var tvScribingPrice: TextView? = view.findViewById(R.id.tvScribingPrice)
        var stvDetails: ShapeTextView? = view.findViewById(R.id.stvDetails)
        var goodsNumWatcher: TextWatcher? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnShippedListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rv_purchase_note, parent, false)
        return UnShippedListViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged", "CheckResult")
    override fun onBindViewHolder(
        holder: UnShippedListViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // layoutPosition is read when the tap happens, so it follows the row's current place.
        holder.ivSelected?.setOnClickListener { processClick(holder.layoutPosition) }
        processUpdate(holder.ivSelected!!, holder.layoutPosition)
        // Turning recycling off keeps this holder out of the reuse pool while it is bound.
        holder.setIsRecyclable(false)
        super.onBindViewHolder(holder, position, payloads)
        holder.ivImage?.loadImage(mList[position].image)
        holder.tvTitle?.text = mList[position].goods_name
        holder.tvPrice?.text = "让利价：¥${mList[position].price}"
        holder.tvScribingPrice?.text = "¥${mList[position].scribing_price}"
        holder.tvSurplus?.text = "剩余：${mList[position].surplus}"
        // Ignores repeated clicks within one second
        holder.stvDetails?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                // A Checkable view passes every time, skipping the one-second check. For example,
                // taps at 0 ms and 600 ms fire once; a third at 1200 ms fires again.
                if ((currentTime - v.lastClickTime) > 1000 || v is Checkable) {
                    v.lastClickTime = currentTime
                    if (null != ll) {
                        // Uses the position captured at bind time, not the holder's current
                        // position.
                        ll!!.onUnShippedClickListener(position)
                    }
                }
            }
        })
        // The quantity is sent only when the field loses focus with non-blank trimmed text, so a
        // cleared field is never posted.
        holder.etGoodsNum?.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && holder.etGoodsNum!!.textStringTrim().isNotEmpty()) {
                viewModel.putPurchaseOrder(
                    mList[position].id,
                    holder.etGoodsNum!!.textStringTrim()
                )
            }
        }
        // The tag records which position this field was last bound to, and the watcher compares
        // against it.
        holder.etGoodsNum?.tag = position
        // The watcher from the previous bind is removed before a new one is added, so a recycled
        // field keeps one watcher.
        holder.goodsNumWatcher?.let { holder.etGoodsNum?.removeTextChangedListener(it) }
        holder.goodsNumWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only edits made while the field is focused reach the item, so the assignment at
                // the end of the bind does not rewrite goods_num.
                if (holder.etGoodsNum!!.tag == position && holder.etGoodsNum!!.hasFocus()) {
                    mList[position].goods_num = Tools.deFormatNumber(s!!.toString())
                }
                // This runs on every change, including the programmatic one at the end of the
                // bind, whenever the row is chosen.
                if (mList[position].whetherToChoose) {
                    ll?.onChangeNumberListener(position)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        holder.etGoodsNum?.addTextChangedListener(holder.goodsNumWatcher)
        // Set after the watcher is attached, so the watcher sees this assignment too.
        holder.etGoodsNum?.text = mList[position].goods_num
    }


    /**
     * Left empty because binding is done in the payload overload.
     */
    override fun onBindViewHolder(holder: UnShippedListViewHolder, position: Int) {}

    override fun setActive(view: View, state: Boolean, position: Int) {
        // Stores the state on the item so the quantity watcher can tell whether to notify ll.
        mList[position].whetherToChoose = state
        view.findViewById<ImageView>(R.id.ivSelected)
            .setImageResource(if (state) R.mipmap.ic_v2_unshipped_list_select else R.mipmap.ic_v2_unshipped_list_un_select)
    }

    interface UnShippedClickListener {
        fun onUnShippedClickListener(index: Int)
        fun onChangeNumberListener(index: Int)
    }

    fun setShippedClickListener(lll: UnShippedClickListener) {
        ll = lll
    }
}
