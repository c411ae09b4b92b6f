/*
 * Bottom-sliding popup that lists single-line text choices. onViewCreated builds the adapter and
 * list, and setData then fills in the title and rows. A row tap reports its position and title
 * through onGet, marks that row selected, and dismisses. setData and changeCouponStatus work
 * through nullable fields, so calls made before onViewCreated has set them do nothing.
 */
package com.lorlara.srxsc.widget.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R
import razerdp.basepopup.BasePopupWindow

class SingleTextPopupWindow(context: Context, private val onGet: (Int, String) -> Unit) :
    BasePopupWindow(context) {
    private var sxAdapter: SingleTextAdapter? = null
    private var tvTitle: TextView? = null
    override fun onCreateContentView(): View {
        return createPopupById(R.layout.new_single_text_pw)
    }

    override fun onCreateShowAnimation(w: Int, h: Int): Animation {
        return getTranslateVerticalAnimation(1F, 0F, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0F, 1F, 400)
    }

    override fun onViewCreated(contentView: View) {
        tvTitle = findViewById<TextView>(R.id.tvCouponTitle)
        findViewById<android.view.View>(R.id.ivCouponClose).setOnClickListener {
            dismiss()
        }
        val couponAdapter = SingleTextAdapter()
        val view: android.view.View =
            context.layoutInflater.inflate(R.layout.layout_empty_data_two, null)

        view.findViewById<TextView>(R.id.tvViewTitle).text = "暂无数据"
        couponAdapter.setEmptyView(view)
        // onGet runs before the selection changes and the popup closes. The selected flags stay on
        // the beans, so the next showing of the same data highlights this row.
        couponAdapter.setOnItemClickListener { adapter, view, position ->
            onGet(position, couponAdapter.data[position].title)
            couponAdapter.changeCouponToReceived(position)
            dismiss()
        }
        sxAdapter = couponAdapter

        val rvSX: RecyclerView = findViewById(R.id.rvSX)
        rvSX.layoutManager = LinearLayoutManager(rvSX.context)
        rvSX.adapter = couponAdapter
        (rvSX.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    fun setData(data: List<SingleTextBean>, title: String): SingleTextPopupWindow {
        tvTitle?.text = title
        // replaceData swaps in the new list as given, so any selected flags already set on the new
        // beans are shown unchanged.
        sxAdapter?.replaceData(data)
        return this
    }

    fun changeCouponStatus(uiPosition: Int) {
        sxAdapter?.changeCouponToReceived(uiPosition)
    }
}
