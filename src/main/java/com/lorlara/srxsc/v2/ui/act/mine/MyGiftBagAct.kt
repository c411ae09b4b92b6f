/*
 * Lists the member's reward gift bags in a RecyclerView. initView wires the adapter and the click
 * handlers and then asks MineV2ViewModel for the list. createObserver renders whatever
 * memberRewardListData emits later. Tapping an item opens the detail screen for its reward, and
 * tapping a registered child view copies that item's express number to the clipboard.
 */
package com.lorlara.srxsc.v2.ui.act.mine

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.raltazo.mvvm.decoration.DividerItemDecoration
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.util.RxClipboardUtil
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcMyGiftBagBinding
import com.lorlara.srxsc.v2.adapter.MyPresentAdapter
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MineV2ViewModel

class MyGiftBagAct : BaseActivity<BaseModel, AcMyGiftBagBinding>() {
    override fun layoutId(): Int = R.layout.ac_my_gift_bag
    val viewModel: MineV2ViewModel by viewModels()
    /**
     * Created lazily on first access, which happens in initView when it is set on the
     * RecyclerView.
     */
    val mAdapter: MyPresentAdapter by lazy { MyPresentAdapter(R.layout.item_rv2_my_gift_bag) }
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RxTitle>(R.id.rx_title).init("我的礼包", this)
        val dataBinding = mDatabind
        dataBinding.recyclerView.adapter = mAdapter
        dataBinding.recyclerView.addItemDecoration(DividerItemDecoration(GridLayoutManager.VERTICAL, 16, true))
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(Intent(this, SpecialProductDetailsAct::class.java).apply {
                // reward is turned into text with toString, so the "id" extra is always a String,
                // whatever reward's type is.
                putExtra("id", mAdapter.data[position].reward.toString())
            })
        }
        // This only starts the request. The list arrives through memberRewardListData, which is
        // observed in createObserver.
        viewModel.getMemberRewardList()
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            RxClipboardUtil.copyText(this, mAdapter.data[position].express_sn)
            showToast("复制成功！")
        }
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.memberRewardListData.observe(this) {
            // parseState passes the list to the first lambda on success, and passes an error
            // carrying errorMsg to the second.
            parseState(it, { bean ->
                if (bean.isEmpty()) {
                    // An empty list only sets the empty view. The !! throws if getEmptyView
                    // returns null.
                    mAdapter.setEmptyView(getEmptyView()!!)
                } else {
                    // toMutableList gives the adapter its own mutable copy, which replaces the
                    // data it held before.
                    mAdapter.setNewInstance(bean.toMutableList())
                }
            }, {
                showToast(it.errorMsg)
            })
        }
    }

}
