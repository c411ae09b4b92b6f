/*
 * Exposes methods that JavaScript in a WebView can call. The one-argument form logs the image
 * address and shows it in a toast. The two-argument form wraps the single address in a list,
 * serialises it to JSON and opens BigPictureActivity with the given position.
 */
package com.lorlara.srxsc.v2.ui.webbigpic

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import android.widget.Toast

import com.raltazo.mvvm.ext.util.loge
import com.raltazo.mvvm.ext.util.toJson
import com.lorlara.srxsc.v2.BigPictureActivity

class MyJavascriptInterface(context: Context) {

    private var mContext: Context = context

    @JavascriptInterface
    fun openImageUrl(img: String?) {
        img?.loge("当前图片地址")
        Toast.makeText(mContext, img, Toast.LENGTH_SHORT).show()
    }

    @JavascriptInterface
    fun openImageUrl(index: Int, img: String?) {
        val list = mutableListOf<String?>()
        list.add(img)
        val intent = Intent()
        intent.putExtra("position",index)
        // The image list travels as a JSON string under "images", so the receiving screen has to
        // parse it back into a list.
        intent.putExtra("images",list.toJson())
        intent.setClass(mContext, BigPictureActivity::class.java)
        mContext.startActivity(intent)
    }
}
