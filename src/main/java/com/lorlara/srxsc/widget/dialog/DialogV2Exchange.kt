/*
 * Shows a dialog whose time field opens a wheel picker for year through second, then writes the
 * chosen moment back into that field. initView first builds the picker through prick and only then
 * wires the click on tvTime to show it, so the shared pvTime is set before any click can use it.
 * The picker offers dates from the start of 2013 to ten years ahead and opens on the current time.
 */
package com.lorlara.srxsc.widget.dialog

import android.os.Bundle
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.util.RxTimeUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogMemoBinding
import com.lorlara.srxsc.vm.RedeemModel
import java.text.SimpleDateFormat
import java.util.Calendar

class DialogV2Exchange :
    BaseDialogFragment<RedeemModel, DialogMemoBinding>() {
    override fun setLayoutId() = R.layout.dialog_memo
    override fun initView(savedInstanceState: Bundle?) {

        prick()
        mDatabind.tvTime.setSingleClickListener {
            pvTime?.show()  //弹出时间选择器
        }


    }

    override fun createObserver() {

    }

    /**
     * Stays null until prick runs, and the safe call on click means a tap before that shows
     * nothing.
     */
    var pvTime: TimePickerView? = null
    fun prick() {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Expands to set(2013, 0, 1), where month 0 is January; the time of day stays the current
        // one.
        startDate[2013, 0] = 1
        // The upper bound is the current moment plus ten years.
        endDate.add(Calendar.YEAR, 10)


        //时间选择器
        pvTime = TimePickerBuilder(
            context
        ) { date, v -> //选中事件回调
            val dataSDF = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            // Renders the picked Date as zero-padded, 24-hour, slash-separated text and writes it
            // into the same tvTime that opened the picker.
            mDatabind.tvTime.text = RxTimeUtil.date2String(date, dataSDF)
        } //年月日时分秒 的显示与否，不设置则默认全部显示
            .setType(booleanArrayOf(true, true, true, true, true, true))
            .setCancelText("取消") //取消按钮文字
            .setSubmitText("确定") //确认按钮文字
            .setTitleSize(20) //标题文字大小
            .setTitleText("请选择提醒时间") //标题文字
            .setOutSideCancelable(false) //点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(true) //是否循环滚动
            .setTitleColor(
                CommonUtil.getColor(
                    requireContext(),
                    R.color.app_333
                )
            ) //标题文字颜色
            .setSubmitColor(
                CommonUtil.getColor(
                    requireContext(),
                    R.color.app_999
                )
            ) //确定按钮文字颜色
            .setCancelColor(
                CommonUtil.getColor(
                    requireContext(),
                    R.color.app_666
                )
            ) //取消按钮文字颜色
            .setTitleBgColor(-0x1) //标题背景颜色
            .setBgColor(-0x1) //滚轮背景颜色
            .setDate(selectedDate) // 如果不设置的话，默认是系统时间
            .setRangDate(startDate, endDate) //起始终止年月日设定
            .setLabel("年", "月", "日", "时", "分", "秒") //默认设置为年月日时分秒
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .isDialog(false) //是否显示为对话框样式
            .build()
    }
}
