/*
 * Dialog that reports earned points. setPointsTitle stores the points string and writes it into
 * the bound text view, and a click on llClose hands that stored string to onSure before
 * dismissing.
 */
package com.lorlara.srxsc.v2.ui.comment

import android.content.Context
import android.view.View

import com.raltazo.mvvm.widget.BaseMvvmDialog
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogPointsRewardNewBinding

class EvaluationPointsRewardDialog(
    context: Context,
    private val onSure: (String) -> Unit
) :
    BaseMvvmDialog<DialogPointsRewardNewBinding>(context), View.OnClickListener {

    /**
     * Stays "0" unless setPointsTitle runs, so onSure then receives "0".
     */
    var points = "0"

    override fun init() {
        // Registers this as the binding's click listener so layout clicks reach onClick.
        mDatabind.setListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.llClose->{
                onSure.invoke(points)
                dismiss()
            }
        }
    }

    override fun getLayout(): Int = R.layout.dialog_points_reward_new

    fun setPointsTitle(mpoints:String){
        points = mpoints
        mDatabind.tvPointsRewardContent.text = "已获得${points}积分"
    }
}
