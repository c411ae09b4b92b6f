/*
 * A centered confirm dialog that reuses one layout for several prompts. The caller builds it with
 * an onSure callback, then calls one setter to fill the title, message, confirm label and which
 * views show. Clicks reach onClick through the binding: close only dismisses, while confirm runs
 * onSure and then dismisses. Setters change only the views they name and never restore the rest,
 * so on a reused instance the earlier setter's hidden close button or divider stays hidden.
 */
package com.lorlara.srxsc.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.raltazo.mvvm.widget.BaseMvvmDialog
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogNoramlCenterBinding

class NoramlCenterDialog(context: Context, private val onSure: (() -> Unit)) :
    BaseMvvmDialog<DialogNoramlCenterBinding>(context), View.OnClickListener {
    override fun init() {
        // Passes this dialog to the binding as its click listener, so clicks on the layout's views
        // arrive at onClick.
        mDatabind.setListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or any id other than tvClose and tvSure does nothing.
        when (v?.id) {
            R.id.tvClose -> {
                //关闭
                dismiss()
            }
            R.id.tvSure -> {
                // onSure runs while the dialog is still showing; dismiss follows even if the
                // callback shows another dialog.
                onSure()
                dismiss()
            }
        }
    }

    override fun getLayout(): Int = R.layout.dialog_noraml_center


    /**
     * 密码错误
     */
    fun setPSWTitle(txt:String?) {
        // Hides the title and shows the message alone; a null or empty txt gets a fixed message,
        // otherwise txt comes before the retry phrase.
        mDatabind.tvPSWTitle.visibility = View.GONE
        mDatabind.tvSure.setText("重新输入")
        if (TextUtils.isEmpty(txt)){
            mDatabind.tvPSWContent.setText("当前密码输入错误，请重新输入,谢谢！ ")
        }else{
            mDatabind.tvPSWContent.setText("${txt} 请重新输入,谢谢！ ")
        }
    }

    /**
     * 添加地址
     */
    fun setAddressTitle() {
        mDatabind.tvPSWTitle.visibility = View.VISIBLE
        mDatabind.tvPSWTitle.setText("温馨提示")
        mDatabind.tvPSWContent.setText("当前账号未设置地址，请先设置地址")
        mDatabind.tvSure.setText("设置地址")
    }

    /**
     * 更换地址
     */
    fun setAddressPostageTitle() {
        mDatabind.tvPSWTitle.visibility = View.VISIBLE
        mDatabind.tvPSWTitle.setText("温馨提示")
        mDatabind.tvPSWContent.setText("当前地址不在配送范围内，请重新选择地址")
        mDatabind.tvSure.setText("重新选地址")
    }

    /**
     * 切换地址
     */
    fun setAddressAvailablePostageTitle() {
        mDatabind.tvPSWTitle.setText("温馨提示")
        mDatabind.tvPSWContent.setText("当前地址不在此商品配送范围内，请选可用收货地址或新增可用收货地址")
        mDatabind.tvSure.setText("关闭窗口")
        mDatabind.tvPSWTitle.visibility = View.VISIBLE
        // Unlike the other presets, this one hides the close button and divider, so only the
        // confirm button is left, and it still calls onSure.
        mDatabind.tvClose.visibility = View.GONE
        mDatabind.vLine.visibility = View.GONE
    }

    /**
     * 设置密码
     */
    fun setPassWordTitle() {
        mDatabind.tvPSWTitle.visibility = View.VISIBLE
        mDatabind.tvPSWTitle.setText("温馨提示")
        mDatabind.tvPSWContent.setText("当前账号未设置密码，请先设置密码")
        mDatabind.tvSure.setText("设置密码")
    }

    fun setDeleteTitle() {
        mDatabind.tvPSWTitle.visibility = View.VISIBLE
        mDatabind.tvPSWTitle.setText("温馨提示")
        mDatabind.tvPSWContent.setText("删除订单后将无法恢复该订单，确认删除？")
        mDatabind.tvSure.setText("确认删除")
    }

    fun setGoCartTitle() {
        mDatabind.tvPSWTitle.visibility = View.VISIBLE
        mDatabind.tvPSWTitle.setText("温馨提示")
        mDatabind.tvPSWContent.setText("恭喜客户，此商品加入购物车成功!")
        mDatabind.tvSure.setText("去购物车查看")
    }

    fun setTitleData(isVisible:Boolean=true,title:String="温馨提示",content:String,sureText:String){
        // One flag sets the visibility of the title, close button and divider together; tvSure and
        // imgWarn keep whatever state they had.
        mDatabind.tvPSWTitle.visibility = if (isVisible)  View.VISIBLE else  View.GONE
        mDatabind.tvClose.visibility =  if (isVisible)  View.VISIBLE else  View.GONE
        mDatabind.vLine.visibility = if (isVisible)  View.VISIBLE else  View.GONE
        mDatabind.tvPSWTitle.setText(title)
        mDatabind.tvPSWContent.setText(content)
        mDatabind.tvSure.setText(sureText)
    }

    /**
     * Each view's visibility has its own flag here, and imgWarn starts hidden unless isWarnVisible
     * is true.
     */
    fun setTitleData(isTitleVisible:Boolean=true,isCancelVisible:Boolean=true,isLineVisible:Boolean=true,isSureVisible:Boolean=true,isWarnVisible:Boolean=false,title:String="温馨提示",content:String,sureText:String){
        mDatabind.tvPSWTitle.visibility = if (isTitleVisible)  View.VISIBLE else  View.GONE
        mDatabind.tvClose.visibility =  if (isCancelVisible)  View.VISIBLE else  View.GONE
        mDatabind.vLine.visibility = if (isLineVisible) View.VISIBLE else  View.GONE
        mDatabind.tvSure.visibility = if (isSureVisible) View.VISIBLE else  View.GONE
        mDatabind.imgWarn.visibility = if (isWarnVisible)  View.VISIBLE else  View.GONE
        mDatabind.tvPSWTitle.setText(title)
        mDatabind.tvPSWContent.setText(content)
        mDatabind.tvSure.setText(sureText)
    }

}
