/*
 * Shows a package details screen whose confirm button opens a date picker dialog with a custom
 * layout. initView sets the title bar and builds the picker once into pvCustomOptions, then wires
 * the button to show it, so the picker must be built before any click. Inside the dialog, two tab
 * buttons switch between the date wheels and a hint text, and the dialog's own confirm button
 * closes it.
 */
package com.lorlara.srxsc.v2.ui.act.combo

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.widget.RxTitle
import com.raltazo.mvvm.widget.ShapeTextView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcPackageDetailsBinding
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.widget.dialog.ChangePlanDialog
import com.lorlara.srxsc.widget.dialog.DialogV2Buy
import java.util.Calendar

/**
 * 套餐详情页面
 */
class PackageDetailsAct : BaseActivity<BaseModel, AcPackageDetailsBinding>() {

    /**
     * Created lazily on first access and scoped to this activity, so it survives configuration
     * changes.
     */
    val viewModel: BaseModel by viewModels()

    val mDialogBuy: DialogV2Buy by lazy { DialogV2Buy(this) }
    val mChangePlanDialog: ChangePlanDialog by lazy { ChangePlanDialog(this) }

    override fun createObserver() {
        super.createObserver()
    }

    override fun layoutId(): Int {
        return R.layout.ac_package_details
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Binds the title bar with the page title "套餐详情页".
        findViewById<RxTitle>(R.id.rx_title).init("套餐详情页", this)
        // Must run before the click listener below can fire, because that listener only shows what
        // this call builds.
        initTimePicker()
        mDatabind.tvSure.setSingleClickListener {
            // The safe call means nothing happens if the picker was never built.
            pvCustomOptions?.show()
        }
    }

    /**
     * 选择日期
     */
    var pvCustomOptions: TimePickerView? = null
    /**
     * Builds the picker once and stores it in pvCustomOptions instead of showing it right away.
     */
    fun initTimePicker() {
        val selectedDate = Calendar.getInstance()

        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 is the first month, and the time-of-day fields keep
        // the current time.
        startDate.set(2022, 0, 1)

        val endDate = Calendar.getInstance()
        // The upper bound is ten years from today, so the current date lies inside the picker's
        // range.
        endDate.add(Calendar.YEAR, 10)

        // The setLayoutRes callback receives the inflated custom layout, and every view lookup and
        // tab listener is attached there.
        pvCustomOptions = TimePickerBuilder(this) { date, v ->//选中事件回调
        }
            .setLayoutRes(R.layout.dialog_v2_plan_time) { v ->
                val timepicker = v.findViewById<LinearLayout>(R.id.timepicker)
                val tvHint = v.findViewById<TextView>(R.id.tvHint)
                val tvSure = v.findViewById<ShapeTextView>(R.id.tvSure)
                val stvGrade = v.findViewById<ShapeTextView>(R.id.stvGrade)
                val stvTime = v.findViewById<ShapeTextView>(R.id.stvTime)
                // Switches to the hint mode: it hides the wheels, shows the hint, relabels the
                // confirm button as "提交", and restyles this tab with a white fill and an app_app
                // outline, which into() applies.
                stvGrade.setSingleClickListener {
                    timepicker.visibility = View.GONE
                    tvHint.visibility = View.VISIBLE
                    tvSure.text = "提交"

                    stvGrade.strokeColor = CommonUtil.getColor(this, R.color.app_app)
                    stvGrade.strokeWidth = 1
                    stvGrade.startColor = CommonUtil.getColor(this, R.color.white)
                    stvGrade.endColor = CommonUtil.getColor(this, R.color.white)
                    stvGrade.into()
                }
                // Mirrors the listener above for the time mode: it shows the wheels, hides the
                // hint, and relabels the button as "确定".
                stvTime.setSingleClickListener {
                    timepicker.visibility = View.VISIBLE
                    tvHint.visibility = View.GONE
                    tvSure.text = "确定"

                    stvTime.strokeColor = CommonUtil.getColor(this, R.color.app_app)
                    stvTime.strokeWidth = 1
                    stvTime.startColor = CommonUtil.getColor(this, R.color.white)
                    stvTime.endColor = CommonUtil.getColor(this, R.color.white)
                    stvTime.into()
                }
                // Dismisses the dialog in either mode.
                tvSure.setSingleClickListener {
                    pvCustomOptions?.dismiss()
                }
            }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("", "", "", "", "", "")
            .setDividerColor(Color.DKGRAY)
            .setContentTextSize(20)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setOutSideColor(CommonUtil.getColor(this, R.color.app_000_30))
            .setOutSideCancelable(false).build()
    }


}
