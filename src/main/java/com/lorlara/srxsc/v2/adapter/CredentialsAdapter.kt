/*
 * Fills a grid of credential image slots picked through LocalMedia. An entry with an empty path is
 * shown as a placeholder with no delete icon. Otherwise the local file is decoded and shown. A tap
 * on the delete icon is passed to the optional listener.
 */
package com.lorlara.srxsc.v2.adapter

import android.graphics.BitmapFactory
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.listener.CredentialsClickListener
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

class CredentialsAdapter(layoutResId: Int,var ll: CredentialsClickListener?=null) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(layoutResId, null),LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: LocalMedia) {
        // An entry with a null or empty path marks an empty slot, so its delete icon stays hidden.
        helper.setVisible(R.id.iv_del, !item.path.isNullOrEmpty())
        if (item.path.isNullOrEmpty()){
            helper.getView<ImageView>(R.id.image).loadImage(R.mipmap.ic_v2_certificate)
        }else{
            // The compressed file is used when the media was compressed, and realPath otherwise.
            // The full bitmap is decoded on the thread that binds the row.
            val decodeFile = BitmapFactory.decodeFile(File(if (item.isCompressed) item.compressPath else item.realPath).path)
            helper.getView<ImageView>(R.id.image).loadImage(decodeFile)
        }
        // The position is read when the click happens, not when the row binds, so it stays correct
        // after earlier rows are removed. Nothing happens when no listener was given.
        helper.getView<ImageView>(R.id.iv_del).setOnClickListener {
            ll?.ok(helper.layoutPosition,this)
        }
    }
}
