/*
 * Holds the views of a goods item row, looked up once when the holder is built.
 */
package com.lorlara.srxsc.v2.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.widget.ZzHorizontalProgressBar

//商品条目 ViewHolder
class ViewHolder(view: View) : RecyclerView.ViewHolder(view)  {
    /**
     * These fields are non-null, so the layout must contain every id or construction throws a
     * NullPointerException.
     */
    val zzp: ZzHorizontalProgressBar = view.findViewById<ZzHorizontalProgressBar>(R.id.zzp)
    val iv: ImageFilterView = view.findViewById<ImageFilterView>(R.id.iv)
    val tvGoodName: TextView = view.findViewById<TextView>(R.id.tvGoodName)
    val tvHint: TextView = view.findViewById<TextView>(R.id.tvHint)
    val tvPrice: TextView = view.findViewById<TextView>(R.id.tvPrice)
}
