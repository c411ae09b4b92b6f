/*
 * Shows Labels as tappable tags and reports the chosen ones through an
 * EditMyClientTagClickListener. setData must run first to fill list and attach the adapter. Tag
 * taps only restyle the tapped view. The sure button turns the selected positions into a
 * comma-joined id string plus the matching Labels, then dismisses.
 */
package com.lorlara.srxsc.widget.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.raltazo.mvvm.ext.util.logd
import com.raltazo.mvvm.ext.util.toJson
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.widget.BaseMvvmDialog
import com.raltazo.mvvm.widget.ShapeTextView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogEditTagBinding
import com.lorlara.srxsc.entity.Labels
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.listener.EditMyClientTagClickListener
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class EditTagDialog(context: Context) : BaseMvvmDialog<DialogEditTagBinding>(context) {
    var ll: EditMyClientTagClickListener? = null

    var ids = ""    //接收id
    var list = arrayListOf<Labels>()
    override fun init() {
        mDatabind.tvSure.setOnClickListener {
            val positions = Tools.SetToInt(mDatabind.tag.selectedList)
            ids = if (positions.isNotEmpty()) {
                val sb = StringBuilder()
                for (integer in positions) {
                    sb.append(list[integer].id)
                    sb.append(",")
                }
                // Drops the trailing comma; for example, positions 0 and 2 with ids 5 and 9 build
                // "5,9," and end as "5,9".
                sb.deleteCharAt(sb.lastIndex)
                sb.toString()
            } else {
                ""
            }
            // Nothing is reported when no tag is selected, but the dialog still closes. A label is
            // kept when its id string is among the selected ids, so labels sharing one id come
            // back together.
            if (ids.isNotEmpty()) {
                val listTemp = arrayListOf<Labels>()
                val selectedIds = ids.split(",")
                for (mutableEntry in list) {
                    if (selectedIds.contains(mutableEntry.id.toString())) {
                        listTemp.add(mutableEntry)
                    }
                }
                logd(ids, "XXXXXXXids:")
                logd(listTemp.toJson(), "XXXXXXXXX")
                ll?.ok(ids, listTemp)
            }
            dismiss()
        }

        mDatabind.tag.setOnTagClickListener { view, position, parent ->
            val stv = view.findViewById<ShapeTextView>(R.id.stv)
            val ivDel = view.findViewById<ImageView>(R.id.ivDel)
            // The styling follows whether the tapped position is in the layout's selected set: if
            // it is, the tag gets a white fill, the app_app stroke and a hidden delete icon;
            // otherwise it gets the pale fill and a visible delete icon.
            if (Tools.SetToInt(mDatabind.tag.selectedList).contains(position)) {
                ivDel.visibility = View.INVISIBLE
                stv.setSolidColor(Color.parseColor("#FFFFFF"))
                stv.strokeWidth = 1
                stv.strokeColor = CommonUtil.getColor(context, R.color.app_app)
                stv.into()
            } else {
                stv.strokeColor = Color.parseColor("#FDF1EC")
                stv.setSolidColor(Color.parseColor("#FDF1EC"))
                stv.into()
                ivDel.visibility = View.VISIBLE
            }
            true
        }
    }

    override fun getLayout() = R.layout.dialog_edit_tag

    fun setData(labels: List<Labels>) {
        // Only a call made while list is empty fills it; later calls keep the old labels and just
        // rebuild the adapter over them.
        if (list.isEmpty()) {
            list.clear()
            list.addAll(labels)
        }
        mDatabind.tag.adapter = object : TagAdapter<Labels>(list) {
            override fun getView(parent: FlowLayout?, position: Int, t: Labels): View {
                // With a null parent, the item root's layout_ attributes are not applied during
                // inflation.
                val inflate = LayoutInflater.from(context)
                    .inflate(R.layout.item_flow_edit_tag, null)
                val stv = inflate.findViewById<ShapeTextView>(R.id.stv)
                stv.text = t.label_name
                return inflate
            }

        }
    }

    fun setOnEditTagClickListener(lll: EditMyClientTagClickListener) {
        this.ll = lll
    }
}
