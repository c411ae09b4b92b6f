/*
 * Row holder owning its own UploadImageAdapter, created with 9.
 */
package com.lorlara.srxsc.adapter.order

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EvaluateViewHolder(view: View) : BaseViewHolder(view) {

    val imageViewAdapter = UploadImageAdapter(9)
}
