/*
 * Shows a paged list of prizes of one type, loaded through RedeemModel, and lets the user redeem
 * them. initView registers with EventBus, asks for warehouse details, wires item clicks and
 * requests the first page. Type 2 items open RedeemRewardsAct.Index, while other items open a
 * confirmation dialog that leads to exchangePrize. createObserver handles the replies: a
 * successful exchange reloads from page 1 and emits a sticky event, and list replies either
 * replace or extend the adapter data. The shared page counter decides replace versus append, so
 * every reload must reset it to 1 first.
 */
package com.lorlara.srxsc.v2.ui.frg.reward

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.raltazo.mvvm.decoration.DividerItemDecoration
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.util.SharedFlowBus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrMyPrizeListBinding
import com.lorlara.srxsc.v2.adapter.RedeemRewardsAdapter
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.v2.listener.OutboundClickListener
import com.lorlara.srxsc.v2.ui.act.maker.RedeemRewardsAct
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.RedeemModel
import com.lorlara.srxsc.widget.dialog.OutboundDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyPrizeListFrg : BaseFragment<BaseModel, FrMyPrizeListBinding>() {
    companion object {
        /**
         * The type is stored under the "type" key; putInt after assigning arguments still takes
         * effect because it is the same Bundle.
         */
        fun newInstance(type: Int): MyPrizeListFrg {
            val args = Bundle()
            val fragment = MyPrizeListFrg()
            fragment.arguments = args
            args.putInt("type", type)
            return fragment
        }
    }

    val viewModel: RedeemModel by viewModels()
    val mAdapter: RedeemRewardsAdapter by lazy {
        RedeemRewardsAdapter(R.layout.item_rv_redeem_rawards)
    }
    val dialog: OutboundDialog by lazy { OutboundDialog(requireContext()) }
    /**
     * Next page to request; the list observer increments it after each successful reply.
     */
    var page = 1
    /**
     * Overwritten from the arguments in initView before the first request.
     */
    var type = 1
    var address=""
    var defaultAddress=""


    override
    fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Any String posted on the default EventBus triggers a reload from page 1, whatever its value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addressEvenBus(bean: String) {
        page = 1
        viewModel.getGoodsList(page, type)
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        viewModel.detailsOfTheWarehouse()
        // Read before the first getGoodsList so the request uses the caller's type; it falls back
        // to 1 if the key is absent.
        type = requireArguments().getInt("type", 1)
        mDatabind.recyclerView.adapter = mAdapter
        mDatabind.recyclerView.addItemDecoration(
            DividerItemDecoration(
                2,
                32,
                true
            )
        )
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (mAdapter.data[position].type == 2) {
                RedeemRewardsAct.Index?.show(mAdapter.data[position].id.toString())
            } else {
                // The title comes from the bound row view rather than from the item data.
                val tv = mAdapter.getViewByPosition(position, com.raltazo.mvvm.R.id.tvTitle) as TextView
                dialog.show()
                dialog.setStatus(2)
                dialog.setMessage(2, "确认兑换${tv.text}吗？\n需消费${mAdapter.data[position].point}积分")
                dialog.setOutboundClickListener(object : OutboundClickListener {
                    override fun ok(status: Int, id: Int) {
                        dialog.dismiss()
                        // Uses the position captured at click time and sends an empty second
                        // argument.
                        viewModel.exchangePrize(
                            mAdapter.data[position].id.toString(),
                            ""
                        )
                    }
                })
            }
        }
        viewModel.getGoodsList(page, type)
    }

    override fun createObserver() {
        viewModel.exchangePrizeData.observe(viewLifecycleOwner) {
            it.parseState({ baseEntity ->
                showToast("兑换成功！")
                page = 1
                viewModel.getGoodsList(page, type)
                // Sticky, so collectors that subscribe later still receive the notice.
                SharedFlowBus.withSticky(String::class.java).tryEmit("exchangePrizeData");
            }, { error ->
                showToast(error.errorMsg)
            })
        }
        viewModel.detailsOfTheWarehouseBeanData.observe(viewLifecycleOwner) {
            it.parseState({
                defaultAddress= it.defaultAddress
            }, { error ->

            })
        }
        viewModel.goodsListData.observe(viewLifecycleOwner
        ) {
            it.parseState({ data ->
                val firstPage = page == 1
                val size = data.size
                if (firstPage) {
                    mAdapter.setNewInstance(data)
                } else {
                    mAdapter.addData(data)
                }
                // fewer than a full page (15) means there is nothing more to load
                if ((size < 15))
                    // Example: page 1 with 0 items shows the empty view, page 3 with 7 items ends
                    // load-more, and 15 items marks loading complete.
                    if (size == 0 && firstPage)
                        // The `!!` throws if emptyView is null.
                        mAdapter.setEmptyView(this.emptyView!!)
                    else mAdapter.loadMoreModule.loadMoreEnd()
                else
                    mAdapter.loadMoreModule.loadMoreComplete()
                // Incremented even after the last page, so a later reload depends on a reset.
                page++
            }, { error ->
                showToast(error.errorMsg)
            })
        }
    }

    override fun layoutId(): Int {
        return R.layout.fr_my_prize_list
    }
}
