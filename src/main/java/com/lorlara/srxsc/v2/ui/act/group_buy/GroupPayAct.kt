/*
 * Shows the result after paying for a group purchase. initView picks the data source. A non-empty
 * "order_sn" extra triggers viewModel.getGroupInfo, whose result reaches initGroupInfo through the
 * groupInfoData observer registered in createObserver. Otherwise a serialized GroupInfo is read
 * from the "bean" extra and shown at once. initGroupInfo fills the status text, invite row,
 * countdown and avatar list, and any list tap opens the share dialog.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.raltazo.mvvm.decoration.DividerItemDecoration
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.ext.util.logd
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcGroupPaySuccessBinding
import com.lorlara.srxsc.entity.order.GroupInfo
import com.lorlara.srxsc.v2.adapter.JoinGroupAdapter
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.ui.order.NewMyOrderListActivity
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.GroupModel
import com.lorlara.srxsc.widget.dialog.DialogGroupGoods2Share

/**
 * 拼团支付成功界面
 */
class GroupPayAct : BaseActivity<BaseModel, AcGroupPaySuccessBinding>() {

    val viewModel: GroupModel by viewModels()

    val mAdapter: JoinGroupAdapter by lazy {
        JoinGroupAdapter(R.layout.item_rv_v2_join_group)
    }

    val mDialogGroupGoodsShare by lazy {
        DialogGroupGoods2Share(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, which routes to the serialized "bean" branch.
        val orderSn = intent.getStringExtra("order_sn") ?: ""
        if (orderSn.isNotEmpty()) {
            //有订单号时重新请求拼团信息
            viewModel.getGroupInfo(orderSn)
        } else {
            // If "bean" is absent or not a GroupInfo, the cast throws; the error is only logged
            // and the layout keeps its defaults.
            try {
                val groupInfo = intent.getSerializableExtra("bean") as GroupInfo
                initGroupInfo(groupInfo)
            } catch (e: Exception) {
                logd(e.message.toString(), "----------->")
            }
        }

        mDatabind.stvBack.setSingleClickListener {
            finish()
        }
        mDatabind.stvOrder.setSingleClickListener {
            NewMyOrderListActivity.open(this, 1)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Only produces data on the order_sn path; parseState hands a successful result to
        // initGroupInfo.
        viewModel.groupInfoData.observe(this) { result ->
            parseState(result, { bean ->
                initGroupInfo(bean)
            })
        }
    }

    /**
     * expiration_time is treated as epoch seconds, so the countdown gets the remaining
     * milliseconds, e.g. an expiry 60 s from now gives 60000.
     */
    fun initGroupInfo(groupInfo: GroupInfo) {
        // Status 0 and 1 get their own messages; any other value falls to the third message.
        mDatabind.tvStatus.text = when (groupInfo.status) {
            0 -> "暂未成团，快去邀请好友"
            1 -> "已成团，感谢您的参与"
            else -> "暂未成团，感谢您的参与"
        }

        mDatabind.recyclerView.adapter = this.mAdapter
        mDatabind.recyclerView.addItemDecoration(DividerItemDecoration(4, 15, false))

        // For groups not yet formed, the invite row is hidden only when type is 0; the shortfall
        // is people_num minus current_people, e.g. 5 − 3 gives "只差2人".
        if (groupInfo.status != 1) {
            mDatabind.llStatus.visibility =
                //隐藏 邀请好友
                if (groupInfo.type == 0) View.GONE
                else View.VISIBLE

            //已经成团了就不显示了
            mDatabind.tvNumber.text = "只差${groupInfo.people_num - groupInfo.current_people}人，赶快来拼团吧"
        }

        //倒计时显示
        mDatabind.cdv.start(groupInfo.expiration_time * 1000L - System.currentTimeMillis())

        // Holds both avatar strings and an Int drawable id, so the adapter must handle both item
        // types.
        val list = ArrayList<Any>()

        // Status 0 shows at most the first 4 avatars (indices 0–3) plus an add icon. Any other
        // status shows min(size, 5) avatars, e.g. 7 avatars give 5.
        if (groupInfo.status == 0) {
            //没有成功显示头像和一个加号
            groupInfo.avatar.forEachIndexed { index, s ->
                if (index < 4) {
                    list.add(s)
                }
            }

            list.add(R.mipmap.ic_group_add)
        } else {
            //最多显示5个头像
            val size = if (groupInfo.avatar.size > 5) 5 else groupInfo.avatar.size
            for (index in 0 until size) {
                list.add(groupInfo.avatar[index])
            }
        }

        // Any item, avatar or add icon, opens sharing for this groupInfo.
        this.mAdapter.setOnItemClickListener { adapter, view, position ->
            share(groupInfo)
        }

        this.mAdapter.setNewInstance(list)

    }

    /**
     * 分享
     */
    private fun share(groupInfo: GroupInfo) {
        // The dialog is created lazily once and reused, getting the latest groupInfo each time.
        this.mDialogGroupGoodsShare.show()
        this.mDialogGroupGoodsShare.setData(groupInfo)
    }


    override fun layoutId(): Int {
        return R.layout.ac_group_pay_success
    }

    /**
     * The body is empty, so this back handler does nothing; the stvBack button's finish() is the
     * in-screen way out.
     */
    override fun onBackPressedSupport() {

    }
}
