/*
 * Shows a memo form for creating, editing or deleting a memo, driven by the intent extras it was
 * started with. A non-empty "id" puts the form in edit mode and fills it from the serialized
 * "bean" extra. Otherwise the fields start blank. The reminder time lives in the `time` field,
 * which is set either from that bean or from the date-time picker built in `prick`. Saving goes
 * through `MakerViewModel.memoAdd`, and `createObserver` closes the screen once the result
 * succeeds.
 */
package com.lorlara.srxsc.v2.ui.act

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.ext.view.textString
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.util.RxKeyboardUtil
import com.raltazo.mvvm.util.RxTimeUtil
import com.lorlara.lib.bus.RxBus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogMemoBinding
import com.lorlara.srxsc.entity.MemoDelBean
import com.lorlara.srxsc.entity.MemoList
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

class EditMemoAct : BaseActivity<BaseModel, DialogMemoBinding>() {

    val viewModel: MakerViewModel by viewModels()
    var pvTime: TimePickerView? = null
    /**
     * Formatted reminder time. It stays empty until a bean or the picker supplies one, and saving
     * is refused while it is empty.
     */
    var time = ""

    override fun layoutId(): Int = R.layout.dialog_memo

    override fun initView(savedInstanceState: Bundle?) {
        // An empty id means a new memo. The `!!` on the next check requires the extra to be
        // present.
        val id = intent.getStringExtra("id")
        val subId = intent.getStringExtra("sub_id")
        val bind = mDatabind
        setNoStatusBar()
        // Builds `pvTime` before the click listeners below can show it.
        prick()
        if (id!!.isNotEmpty()) {
            //编辑或者删除
            val list = intent.getSerializableExtra("bean") as MemoList
            bind.tvTitle.setText(list.title)
            bind.etContext.setText(list.content)
            time = list.reminder_time
            bind.tvTime.setText(time)
        }
        // Hides the soft keyboard first so it does not cover the picker.
        bind.tvTime.setSingleClickListener(time = 1000L) {
            RxKeyboardUtil.hideSoftInput(this)
            pvTime?.show()
        }
        bind.tvDel.setSingleClickListener(time = 1000L) {
            // A new memo has no server record, so delete just closes the screen.
            if (id.isNotEmpty()) {
                val bean = MemoDelBean(arrayListOf(id))
                viewModel.memoDel(bean)
            } else {
                finish()
            }
        }
        bind.tvCancel.setSingleClickListener(time = 1000L) {
            finish()
        }
        bind.tvSure.setSingleClickListener(time = 1000L) {
            // Checks title, then content, then time, and toasts only the first missing one.
            if (bind.tvTitle.textString().isEmpty()) {
                showToast("请输入主题")
            } else if (bind.etContext.textString().isEmpty()) {
                showToast("请输入内容")
            } else if (time.isEmpty()) {
                showToast("请选择时间")
            } else {
                // Passes the possibly empty id, so the same call serves both create and update.
                // The "sub_id" extra must be present here.
                viewModel.memoAdd(
                    id,
                    subId!!,
                    bind.tvTitle.textString(),
                    bind.etContext.textString(),
                    time
                )
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.memoAddData.observe(this) {
            parseState(it, {
                // Posts an empty-string event on success before hiding the keyboard and closing.
                // An error result only shows its message and keeps the form open.
                RxBus.post("")
                RxKeyboardUtil.hideSoftInput(this)
                finish()
            }, { error ->
                showToast(error.errorMsg)
            })
        }
    }

    fun prick() {
        val cal: Calendar = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // Calls `Calendar.set(2013, 0, 1)`, which sets the earliest selectable day to 1 January
        // 2013, since months are zero-based.
        startDate[2013, 0] = 1
        val endDate = Calendar.getInstance()
        // The upper bound is ten years from now.
        endDate.add(Calendar.YEAR, 10)
        pvTime = TimePickerBuilder(
            this
        ) { date, v ->
            time = RxTimeUtil.date2String(date, SimpleDateFormat("yyyy/MM/dd HH:mm:ss"))
            mDatabind.tvTime.setText(time)
        }
            .setType(
                booleanArrayOf(
                    true,
                    true,
                    true,
                    true,
                    true,
                    true
                )
            )
            .setCancelText(
                "取消"
            ) // 取消按钮文字
            .setSubmitText(
                "确定"
            ) // 确认按钮文字
            .setTitleSize(
                20
            ) // 标题文字大小
            .setTitleText(
                "请选择提醒时间"
            ) // 标题文字
            .setOutSideCancelable(
                false
            ) // 点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(
                true
            ) // 是否循环滚动

            .setTitleColor(CommonUtil.getColor(this, R.color.app_333)) // 标题文字颜色
            .setSubmitColor(CommonUtil.getColor(this, R.color.app_999)) // 确定按钮文字颜色
            .setCancelColor(CommonUtil.getColor(this, R.color.app_666)) // 取消按钮文字颜色
            .setTitleBgColor(Color.WHITE) // 标题背景颜色
            .setBgColor(Color.WHITE) // 滚轮背景颜色
            .setDate(cal) // 如果不设置的话，默认是系统时间
            .setRangDate(startDate, endDate) // 起始终止年月日设定

            .setLabel(
                "年",
                "月",
                "日",
                "时",
                "分",
                "秒"
            ) // 默认设置为年月日时分秒

            .isCenterLabel(
                false
            ) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。

            .isDialog(false) // 是否显示为对话框样式
            .build()
    }
}
