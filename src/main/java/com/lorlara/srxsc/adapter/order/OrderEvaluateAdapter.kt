/*
 * Binds one evaluation row per ordered item: a product image, three mutually exclusive rank
 * buttons, an editable comment and a three-column grid of attached images shown by each holder's
 * imageViewAdapter. Rank taps are applied here by writing the rank code into the entity and
 * rebinding the row. Image taps, deletions and text edits are not applied here; they are forwarded
 * through callback with the outer row position. Callers must set callback, since every forward is
 * a null-safe call.
 */
package com.lorlara.srxsc.adapter.order

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.widget.TextWatcherWrapper
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.OrderEvaluateEntity
import com.lorlara.srxsc.entity.order.UploadUIEntity
import com.lorlara.srxsc.utils.ImageUtils

class OrderEvaluateAdapter :
    BaseQuickAdapter<OrderEvaluateEntity, EvaluateViewHolder>(R.layout.item_order_evaluate) {

    init {
        // Registering the three ids lets the child click listener below receive taps on them. Each
        // branch stores one of the codes GOOD, SOSO or BAD, rebinds the row so convert moves the
        // selected state, then reports the new rank.
        addChildClickViewIds(R.id.tvEvaluateGood, R.id.tvEvaluateMiddle, R.id.tvEvaluateBad)
        setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvEvaluateGood -> {
                    data[position].goodsRank = "GOOD"
                    notifyItemChanged(position)
                    callback?.rankChange(position, data[position].goodsRank)
                }
                R.id.tvEvaluateMiddle -> {
                    data[position].goodsRank = "SOSO"
                    notifyItemChanged(position)
                    callback?.rankChange(position, data[position].goodsRank)
                }
                R.id.tvEvaluateBad -> {
                    data[position].goodsRank = "BAD"
                    notifyItemChanged(position)
                    callback?.rankChange(position, data[position].goodsRank)
                }
            }
        }
    }

    var callback: OnEvaluateItemCallback? = null

    override fun convert(helper: EvaluateViewHolder, item: OrderEvaluateEntity) {
        ImageUtils.loadRoundCornerImage(context, helper.getView(R.id.ivEvaluateGoodImage), item.image)
        // Exactly one button is selected when goodsRank holds a known code; any other value,
        // including null, leaves all three unselected.
        helper.getView<View>(R.id.tvEvaluateGood).isSelected = item.goodsRank == "GOOD"
        helper.getView<View>(R.id.tvEvaluateMiddle).isSelected = item.goodsRank == "SOSO"
        helper.getView<View>(R.id.tvEvaluateBad).isSelected = item.goodsRank == "BAD"
        helper.setText(R.id.etEvaluateContent, item.content)
        // Puts the cursor after the restored comment, or at 0 when content is null.
        helper.getView<EditText>(R.id.etEvaluateContent).setSelection(item.content?.length ?: 0)
        helper.imageViewAdapter.setNewData(item.uiImageList)
    }

    override fun onItemViewHolderCreated(viewHolder: EvaluateViewHolder, viewType: Int) {
        val rvList = viewHolder.getView<RecyclerView>(R.id.rvEvaluateImageList)
        // This runs once per holder rather than in convert, so the layout manager, spacing
        // decoration and inner adapter are not stacked again when the holder is rebound.
        rvList.layoutManager = GridLayoutManager(rvList.context, 3)
        rvList.addItemDecoration(
            GridItemDecoration(
                0,
                ScreenUtil.dip(
                    rvList.context,
                    10
                )
            )
        )
        rvList.adapter = viewHolder.imageViewAdapter
        val imageViewAdapter = viewHolder.imageViewAdapter
        imageViewAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivDelete) {
                data[viewHolder.adapterPosition].uiImageList.removeAt(position)
                imageViewAdapter.notifyItemChanged(viewHolder.adapterPosition)
            }
        }
        imageViewAdapter.setOnItemClickListener { _, _, position ->
            if (imageViewAdapter.data[position].itemType == UploadUIEntity.TYPE_ADD) {
                callback?.addImage(
                    viewHolder.adapterPosition,
                    data[viewHolder.adapterPosition].uiImageList.size
                )
            } else {
                callback?.selectImage(viewHolder.adapterPosition, position)
            }
        }
        imageViewAdapter.addChildClickViewIds(R.id.ivDelete)
        imageViewAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivDelete) {
                callback?.deleteImage(viewHolder.adapterPosition, position)
            }
        }
        // The watcher is attached once per holder and reads adapterPosition at each change, so
        // after recycling it reports edits for the row the holder currently shows.
        viewHolder.getView<EditText>(R.id.etEvaluateContent)
            .addTextChangedListener(TextWatcherWrapper { editable ->
                callback?.descChange(viewHolder.adapterPosition, editable?.toString() ?: "")
            })
    }
}
