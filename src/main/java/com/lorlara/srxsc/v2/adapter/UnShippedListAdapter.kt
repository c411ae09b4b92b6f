/*
 * Shows goods not yet shipped in a multi-choice RecyclerView. setData or addData fills mList,
 * onCreateViewHolder inflates item_rv_unshipped_list, and the payload form of onBindViewHolder
 * writes each row's image, name, quantity and prices. setActive shows selection by swapping the
 * ivSelected icon. Each row's details button reports its row position to the listener given to
 * setShippedClickListener, at most once a second.
 */
package com.lorlara.srxsc.v2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.ext.lastClickTime
import com.raltazo.mvvm.util.loadImage
import com.raltazo.mvvm.widget.ShapeTextView
import com.raltazo.mvvm.widget.multichoiceAdapter.MultiChoiceAdapter
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.NoDeliveryListBeanNew

//未发货列表adapter
class UnShippedListAdapter :
    MultiChoiceAdapter<UnShippedListAdapter.UnShippedListViewHolder>() {

    /**
     * getItemCount and binding read this list, so change it only through setData or addData, which
     * notify the adapter.
     */
    val mList: ArrayList<NoDeliveryListBeanNew> = ArrayList()

    /**
     * Replaces every row, so an empty list clears the screen.
     */
    fun setData(list: List<NoDeliveryListBeanNew>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }
    /**
     * Appends after the current rows and leaves them in place.
     */
    fun addData(list: List<NoDeliveryListBeanNew>) {
        mList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mList.size

    /**
     * A true state shows the selected icon and a false state shows the unselected one.
     */
    override fun setActive(view: View, state: Boolean) {
        view.findViewById<ImageView>(R.id.ivSelected).setImageResource(
            if (state) R.mipmap.ic_v2_unshipped_list_select else R.mipmap.ic_v2_unshipped_list_un_select
        )
    }

    override fun onBindViewHolder(holder: UnShippedListViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        holder.ivImage?.loadImage(mList[position].image)
        holder.tvTitle?.text = mList[position].goods_name
        holder.tvGoodsNum?.text = mList[position].surplus
        holder.tvPrice?.text = "让利价：¥${mList[position].price}"
        holder.tvScribingPrice?.text = "¥${mList[position].scribing_price}"
        holder.tvSurplus?.text = "数量：${mList[position].surplus}"

        // If the layout has no stvDetails, the row gets no click handling.
        holder.stvDetails?.let {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val current = System.currentTimeMillis()
                    // Accepts a click only when more than 1000 ms have passed since the last
                    // accepted one. For example, clicks at 0 and 600 ms report once. A Checkable
                    // view skips this check.
                    if (current - it.lastClickTime > 1000 || it is Checkable) {
                        it.lastClickTime = current
                        // Nothing is reported until a listener is set.
                        ll?.onUnShippedClickListener(position)
                    }
                }
            })
        }
    }

    /**
     * All binding happens in the payload overload above, and this form does nothing.
     */
    override fun onBindViewHolder(holder: UnShippedListViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnShippedListViewHolder {
        val mView = LayoutInflater.from(parent.context).inflate(R.layout.item_rv_unshipped_list, parent, false)
        return UnShippedListViewHolder(mView)
    }

    //列表项的单击事件
    var ll: UnShippedClickListener? = null

    //设置单击事件监听
    fun setShippedClickListener(lll: UnShippedClickListener) {
        ll = lll
    }

    //点击接口
    interface UnShippedClickListener {
        fun onUnShippedClickListener(index: Int)
    }

    /**
     * These fields are nullable and read with ?., so a view missing from the layout is skipped
     * when binding.
     */
    class UnShippedListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivImage: ImageView? = view.findViewById(R.id.ivImage)
        var tvTitle: TextView? = view.findViewById(com.raltazo.mvvm.R.id.tvTitle)
        var tvSurplus: TextView? = view.findViewById(R.id.tvSurplus)
        var tvGoodsNum: TextView? = view.findViewById(R.id.tvGoodsNum)
        var tvPrice: TextView? = view.findViewById(R.id.tvPrice)
        var tvScribingPrice: TextView? = view.findViewById(R.id.tvScribingPrice)
        var stvDetails: ShapeTextView? = view.findViewById(R.id.stvDetails)
    }
}
