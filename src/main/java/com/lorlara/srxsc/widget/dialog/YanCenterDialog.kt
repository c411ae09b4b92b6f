/*
 * A confirm dialog whose title, message and confirm-button text are filled in by one of several
 * preset setters or by the generic setTitleData and setTitleWarnData. All setters write into the
 * same bound views, so each later call overwrites earlier text. Views a setter does not touch keep
 * whatever state a previous call left. Button clicks come back through onClick: close only
 * dismisses, while confirm runs the onSure callback and then dismisses.
 */
package com.lorlara.srxsc.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.raltazo.mvvm.widget.BaseMvvmDialog
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogYanCenterBinding

/**
 * onSure runs only when the confirm button is tapped, and always before the dialog closes.
 */
class YanCenterDialog(context:Context, private val onSure:()->Unit): BaseMvvmDialog<DialogYanCenterBinding>(context),View.OnClickListener {
    override fun getLayout(): Int {
        return R.layout.dialog_yan_center
    }

    override fun init() {
        // Setting the dialog as the binding's listener lets the layout send both button clicks to
        // onClick.
        mDatabind.listener= this
    }

    //密码输入错误
    fun setPSWTitle(txt:String?) {
        // The title is hidden so only the message shows; a null or empty txt gets the default
        // wrong-password text, otherwise txt is placed before the retry prompt.
        mDatabind.tvPSWTitle.visibility= View.GONE
        mDatabind.tvSure.text = "重新输入"
        if (TextUtils.isEmpty(txt)){
            mDatabind.tvPSWContent.text = "当前密码输入错误，请重新输入,谢谢！ "
        }else{
            mDatabind.tvPSWContent.text = "$txt 请重新输入,谢谢！ "
        }
    }

    //地址是否存在
    fun setAddressTitle() {
        mDatabind.tvPSWTitle.visibility= View.VISIBLE
        mDatabind.tvPSWTitle.text = "温馨提示"
        mDatabind.tvPSWContent.text = "当前账号未设置地址，请先设置地址"
        mDatabind.tvSure.text = "设置地址"
    }
    //地址是否配送
    fun setAddressPostageTitle() {
        mDatabind.tvPSWTitle.visibility= View.VISIBLE
        mDatabind.tvPSWTitle.text = "温馨提示"
        mDatabind.tvPSWContent.text = "当前地址不在配送范围内，请重新选择地址"
        mDatabind.tvSure.text = "重新选地址"
    }
    //地址是否可配送商品
    fun setAddressAvailablePostageTitle() {
        mDatabind.tvPSWTitle.text= "温馨提示"
        mDatabind.tvPSWContent.text = "当前地址不在此商品配送范围内，请选可用收货地址或新增可用收货地址"
        mDatabind.tvSure.text="关闭窗口"
        mDatabind.tvPSWTitle.visibility= View.VISIBLE
        // Only this preset and the two generic setters change tvClose and vLine, so other presets
        // on a reused instance keep the visibility set here.
        mDatabind.tvClose.visibility= View.GONE
        mDatabind.vLine.visibility= View.GONE
    }

    //密码是否存在
    fun setPassWordTitle() {
        mDatabind.tvPSWTitle.visibility= View.VISIBLE
        mDatabind.tvPSWTitle.text = "温馨提示"
        mDatabind.tvPSWContent.text = "当前账号未设置密码，请先设置密码"
        mDatabind.tvSure.text = "设置密码"
    }

    //删除订单
    fun setDeleteTitle() {
        mDatabind.tvPSWTitle.visibility= View.VISIBLE
        mDatabind.tvPSWTitle.text = "温馨提示"
        mDatabind.tvPSWContent.text = "删除订单后将无法恢复该订单，确认删除？"
        mDatabind.tvSure.text = "确认删除"
    }
    //提示加入购物车成功
    fun setGoCartTitle() {
        mDatabind.tvPSWTitle.visibility= View.VISIBLE
        mDatabind.tvPSWTitle.text = "温馨提示"
        mDatabind.tvPSWContent.text = "恭喜客户，此商品加入购物车成功!"
        mDatabind.tvSure.text = "去购物车查看"
    }

    fun setTitleData(isVisible:Boolean = true, title:String = "温馨提示", content:String, sureText:String) {
        // isVisible switches the title, close button and divider together; false leaves a
        // single-button message.
        mDatabind.tvPSWTitle.visibility= if (isVisible) View.VISIBLE else View.GONE
        mDatabind.tvClose.visibility= if (isVisible) View.VISIBLE else View.GONE
        mDatabind.vLine.visibility= if (!isVisible) View.GONE else View.VISIBLE
        mDatabind.tvPSWTitle.text = title
        mDatabind.tvPSWContent.text = content
        mDatabind.tvSure.text = sureText
    }
    fun setTitleWarnData(isVisible:Boolean = true, title:String = "温馨提示", content:String, sureText:String,isWarn:Int){
        mDatabind.tvPSWTitle.visibility= if (isVisible) View.VISIBLE else View.GONE
        mDatabind.tvClose.visibility= if (isVisible) View.VISIBLE else View.GONE
        mDatabind.vLine.visibility= if (isVisible) View.VISIBLE else View.GONE
        mDatabind.tvPSWTitle.text = title
        mDatabind.tvPSWContent.text = content
        mDatabind.tvSure.text = sureText
        mDatabind.imgWarn.visibility = View.VISIBLE
        // isWarn is used as an image resource id; no other setter hides imgWarn again.
        mDatabind.imgWarn.setImageResource(isWarn)
    }
    override fun onClick(v: View?) {
        // Any other id, or a null view, is ignored.
        when(v?.id) {
            R.id.tvClose -> {
                dismiss()
            }
            R.id.tvSure -> {
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                onSure.invoke()
                dismiss()
            }
        }
    }
}
