/*
 * Shows a group-buying dialog whose grid mixes member avatars with an optional add icon, filled by
 * setBean from a GroupDetailsBean. The confirm button and every grid item report to the single
 * OnDialogGroupClickListener through onSure. setBean switches the text, the countdown and the
 * visible views on whether the group's status is 1.
 */
package com.lorlara.srxsc.widget.dialog

import android.content.Context
import android.view.View
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.widget.BaseMvvmDialog
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.DialogGroupBinding
import com.lorlara.srxsc.entity.GroupDetailsBean
import com.lorlara.srxsc.v2.adapter.JoinGroupAdapter

class DialogGroup(content: Context) : BaseMvvmDialog<DialogGroupBinding>(content) {
    interface OnDialogGroupClickListener {
        fun onSure()
    }

    /**
     * Created on first access, so init and setBean share one adapter instance.
     */
    val mAdapter: JoinGroupAdapter by lazy {
        JoinGroupAdapter(R.layout.item_rv_v2_join_group)
    }
    /**
     * Null until a caller sets it, so clicks before then do nothing.
     */
    var onDialogGroupClickListener: OnDialogGroupClickListener? = null

    override fun getLayout(): Int {
        return R.layout.dialog_group
    }

    override fun init() {
        with(mDatabind.rv) {
            adapter = mAdapter
            // The spacing is given as 15dp and converted to pixels by ScreenUtil.dip.
            addItemDecoration(GridItemDecoration(5, ScreenUtil.dip(context, 15)))
        }

        mDatabind.tvSure.setSingleClickListener {
            onDialogGroupClickListener?.onSure()
        }

        // Any item, avatar or add icon, gives the same callback as the confirm button.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onDialogGroupClickListener?.onSure()
        }
    }

    fun setNumber(number: String, endTime: Long, is_join: Boolean) {
    }

    /**
     * The list holds avatar entries and a drawable resource id together, so it is typed as Any.
     * The grid therefore never gets more than five items.
     */
    fun setBean(it: GroupDetailsBean) {
        val arrayList = ArrayList<Any>()
        val avatar = it.record_info.avatar
        if (it.record_info.status == 1) {
            // Takes the first min(size, 5) avatars; with 8 avatars, indices 0 to 4 are added.
            for (i in 0 until if (avatar.size > 5) 5 else avatar.size) {
                arrayList.add(avatar[i])
            }
            mDatabind.tvNumber.text = "已成团，感谢您的参与"
            mDatabind.cdv.visibility = View.GONE
            mDatabind.tvA.visibility = View.GONE
        } else {
            // The loop walks every index but keeps only the first four, leaving one slot for the
            // add icon. For example, 7 avatars become 4 avatars plus the icon.
            for (i in avatar.indices) {
                if (i < 4) {
                    arrayList.add(avatar[i])
                }
            }
            // end_time is multiplied by 1000 to get milliseconds before the current time is
            // subtracted, giving the time left.
            mDatabind.cdv.start(it.end_time * 1000 - System.currentTimeMillis())
            // The shortfall is people_num minus current_people; with 5 and 3 the text asks for 2
            // more people.
            mDatabind.tvNumber.text = "只差${it.record_info.people_num - it.record_info.current_people}人，赶快来拼团吧"
            arrayList.add(R.mipmap.ic_group_add)
        }
        mAdapter.setNewInstance(arrayList)
        // The label depends on whether the user has already joined: invite friends if so,
        // otherwise join the group.
        mDatabind.tvSure.text = if (it.record_info.is_join) "邀请好友" else "参与拼团"
    }

    fun setDialogGroupClickListener(ll: OnDialogGroupClickListener) {
        onDialogGroupClickListener = ll
    }
}
