/*
 * Builds grid cells from a list of PrivilegeEntity. Each cell shows the entry's name, an icon
 * picked from imgList by the same position, and the entry's tag label only when the entry is
 * disabled.
 */
package com.lorlara.srxsc.adapter.mine

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.PrivilegeEntity

class GridAdapter(var list: MutableList<PrivilegeEntity>?, var ctx: Context) :
    BaseAdapter() {

    /**
     * Icons are matched to cells by position, so every cell position must be below eight, the size
     * of this array.
     */
    var imgList: Array<Int> = arrayOf(
        R.mipmap.grid_1,
        R.mipmap.grid_2,
        R.mipmap.grid_3,
        R.mipmap.grid_4,
        R.mipmap.grid_5,
        R.mipmap.grid_6,
        R.mipmap.grid_7,
        R.mipmap.grid_8
    )

    /**
     * The list must be non-null before the grid asks for its count, or this throws.
     */
    override fun getCount(): Int = list!!.size

    override fun getItem(position: Int): PrivilegeEntity? = list?.get(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored and a new view is inflated on every call, so nothing from an
        // earlier cell carries over. That is why tvTag needs no reset when an entry is enabled.
        val view: View = View.inflate(ctx, R.layout.item_grid_member, null)
        val gridName = view.findViewById<TextView>(R.id.grid_name)
        val tvTag = view.findViewById<TextView>(R.id.tvTag)
        val gridImg = view.findViewById<ImageView>(R.id.grid_img)
        gridName.text = list?.get(position)?.name
        gridImg.setImageResource(imgList[position])
        if (list?.get(position)?.disable!!) {
            tvTag.visibility = View.VISIBLE
            tvTag.text = list?.get(position)?.tag

        }

        return view
    }
}
