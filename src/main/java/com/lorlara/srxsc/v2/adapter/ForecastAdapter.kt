/*
 * Shows level banner images in a RecyclerView. The item count comes from data, but each image
 * comes from getList, which keeps only the levels above lv up to the highest level in data. The
 * attached RecyclerView is kept so a holder can scroll it to its own position.
 */
package com.lorlara.srxsc.v2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.ApplyPageLVBean
import com.lorlara.srxsc.entity.BoutiqueBannerBean

/**
 * data supplies the item count and, through its last element, the top level. lv is the current
 * level that getList filters against.
 */
class ForecastAdapter(var data:List<ApplyPageLVBean>,var lv:Int) : RecyclerView.Adapter<ForecastAdapter.ViewHolder>() {

    /**
     * Set in onAttachedToRecyclerView; it stays null until the adapter is attached, so onClick
     * uses a safe call.
     */
    private var parentRecycler: RecyclerView? = null

    /**
     * Holds the large level image and the overlay view iv whose visibility showText and hideText
     * toggle.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val imageView: ImageView = itemView.findViewById(R.id.image)
        val iv: ImageView = itemView.findViewById(R.id.iv)

        /**
         * Makes the iv overlay visible.
         */
        fun showText() {
            iv.visibility = View.VISIBLE
        }

        /**
         * GONE removes iv from layout rather than just hiding it.
         */
        fun hideText() {
            iv.visibility = View.GONE
        }

        /**
         * adapterPosition is this holder's current position in the adapter, so the list scrolls to
         * bring it into view.
         */
        override fun onClick(v: View) {
            parentRecycler?.smoothScrollToPosition(adapterPosition)
        }

    }

    // levels above the current one, up to the highest level in data
    fun getList():List<BoutiqueBannerBean>{
        // Five fixed levels, each pairing a large and a small image with its level number.
        val arrayListOf = arrayListOf(
            BoutiqueBannerBean(R.mipmap.ic_lv_1, R.mipmap.ic_lv_1_1, 1),
            BoutiqueBannerBean(R.mipmap.ic_lv_2, R.mipmap.ic_lv_2_1, 2),
            BoutiqueBannerBean(R.mipmap.ic_lv_3, R.mipmap.ic_lv_3_1, 3),
            BoutiqueBannerBean(R.mipmap.ic_lv_4, R.mipmap.ic_lv_4_1, 4),
            BoutiqueBannerBean(R.mipmap.ic_lv_5, R.mipmap.ic_lv_5_1, 5)
        )
        // For example, with lv 2 and a last data level of 5, levels 3, 4 and 5 remain. data.last()
        // throws on an empty list, but getItemCount is then 0, so binding never calls this.
        return arrayListOf.filter { it.lv > lv && it.lv <= data.last().level }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Keeps the host list so holder clicks can scroll it.
        this.parentRecycler = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with attachToRoot false, because the RecyclerView attaches the view itself.
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_rv_boutique_banner, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions beyond the filtered list size have no level image, since getItemCount uses
        // data.size, and are left blank.
        val item = getList().getOrNull(position)
        if (item == null) {
            // Clearing the drawable stops a recycled holder from showing an earlier row's image.
            holder.imageView.setImageDrawable(null)
            return
        }
        // Only bigImg is used here; the small image of each level is never bound.
        holder.imageView.loadImage(item.bigImg)
    }

    /**
     * The count follows data rather than getList, so it can exceed the number of level images.
     */
    override fun getItemCount(): Int = data.size
}
