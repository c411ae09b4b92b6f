/*
 * Shows picked images in a grid, with a trailing add cell that appears while fewer than selectMax
 * pictures are held. Positions below list.size hold pictures, and position list.size, when
 * present, is the add cell that calls onAddPicClickListener. The adapter works on the very list
 * passed to setList, so deletions from a row's delete icon also change the caller's list.
 */
package com.lorlara.srxsc.v2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R
import com.luck.picture.lib.entity.LocalMedia

/**
 * 描述:上传图片适配器
 */
class GridImageAdapter(context: Context, onAddPicClickListener: onAddPicClickListener) :
    RecyclerView.Adapter<GridImageAdapter.ViewHolder>() {
    protected var mItemClickListener: OnItemClickListener? = null
    private val mOnAddPicClickListener: onAddPicClickListener
    private var list: ArrayList<LocalMedia> = ArrayList()
    private val mInflater: LayoutInflater
    /**
     * setSelectMax changes this without a notify, so the caller must refresh the adapter for
     * getItemCount to follow.
     */
    private var selectMax:Int = 9

    fun setSelectMax(selectMax: Int) {
        this.selectMax = selectMax
    }

    fun setList(list: ArrayList<LocalMedia>) {
        // Keeps the caller's list reference, not a copy, and does not notify.
        this.list = list
    }

    /**
     * Separate view types keep add-cell and picture holders in different recycle pools, so the add
     * cell's image click listener is not carried onto a picture row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) {
            TYPE_CAMERA
        } else {
            TYPE_PICTURE
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): ViewHolder {
        // Both view types share this layout; binding decides which views show.
        val view: View = mInflater.inflate(R.layout.item_rv_credentials, viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * 是否为添加图片的位置
     */
    private fun isShowAddItem(position: Int): Boolean {
        // With 3 pictures, position 3 is the add cell.
        val size = if (list.size == 0) 0 else list.size
        return position == size
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        position: Int
    ) {
        //少于最大选择张数，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.ic_v2_certificate)
            viewHolder.mImg.setOnClickListener(View.OnClickListener {
                mOnAddPicClickListener.onAddPicClick()
            })
            viewHolder.llDel.setVisibility(View.INVISIBLE)
            viewHolder.itemView.findViewById<View>(R.id.tvImageDel).setVisibility(View.INVISIBLE)
        } else {
            viewHolder.llDel.setVisibility(View.VISIBLE)
            viewHolder.itemView.findViewById<View>(R.id.tvImageDel).setVisibility(View.VISIBLE)
            viewHolder.llDel.setOnClickListener{
                val index = viewHolder.adapterPosition
                // 这里有时会返回-1造成数据下标越界
                if (index != RecyclerView.NO_POSITION) {
                    list.removeAt(index)
                    // Example: selectMax 9 and 9 pictures means no add cell; deleting one leaves
                    // 8, matching selectMax - 1, so the add cell is announced at position 8.
                    notifyItemRemoved(index)
                    // A full list had no add cell; it comes back after the last picture.
                    if (list.size == selectMax - 1) notifyItemInserted(list.size)
                    // Rebinds the rows from the deleted index onward, whose positions have
                    // shifted.
                    notifyItemRangeChanged(index, list.size)
                }
            }
            val media: LocalMedia = list[position]!!
            media.getChooseModel()
            val path: String = if (media.isCut && !media.isCompressed) {
                // 裁剪过
                media.cutPath
            } else if (media.isCompressed || (media.isCut && media.isCompressed)) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                media.compressPath
            } else {
                // 原图
                media.androidQToPath
            }
            viewHolder.mImg.loadImage(path)
            if (mItemClickListener != null) {
                // Set only if a listener was registered before binding; it reads the position at
                // click time.
                viewHolder.itemView.setOnClickListener { v ->
                    val adapterPosition = viewHolder.adapterPosition
                    mItemClickListener!!.onItemClick(adapterPosition, v)
                }
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mImg: ImageView
        var llDel:ImageView
        init {
            mImg = view.findViewById(R.id.image)
            llDel = view.findViewById(R.id.iv_del)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mItemClickListener = listener
    }

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, v: View?)
    }

    interface onAddPicClickListener {
        fun onAddPicClick()
    }

    override fun getItemCount(): Int {
        // Example: selectMax 9 with 4 pictures gives 5 items; with 9 pictures the add cell is
        // dropped and 9 remain.
        return if (list.size < selectMax) {
            list.size + 1
        } else {
            list.size
        }
    }

    companion object {
        const val TYPE_CAMERA = 1
        const val TYPE_PICTURE = 2
    }

    init {
        mInflater = LayoutInflater.from(context)
        mOnAddPicClickListener = onAddPicClickListener
    }
}
