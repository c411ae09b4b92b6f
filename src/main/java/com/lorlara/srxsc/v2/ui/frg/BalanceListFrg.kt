/*
 * Shows a paged balance list for the type passed to newInstance. initView reads the type, attaches
 * the adapter and requests the first page, and each load-more request asks for the current page.
 * createObserver replaces or appends the returned rows and then advances page. As a result, the
 * counter moves only after a successful response, and a failure just shows a toast.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.raltazo.mvvm.ext.parseState
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrBalanceListBinding
import com.lorlara.srxsc.v2.adapter.BalanceListAdapter
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel

class BalanceListFrg : BaseFragment<BaseModel, FrBalanceListBinding>() {
   val viewModel: MakerViewModel by viewModels()

   val mAdapter: BalanceListAdapter by lazy {
      BalanceListAdapter(
         R.layout.item_rv_balance_list,
      )
   }
   var page = 1
   var type = "0"

   companion object{
      fun newInstance(type:String):BalanceListFrg{
         val bundle = Bundle()
         val frg = BalanceListFrg()
         frg.arguments = bundle
         // Writing after assigning arguments still works, because the fragment holds this same
         // Bundle object.
         bundle.putString("type",type)
         return frg
      }
   }


   override fun layoutId(): Int {
     return R.layout.fr_balance_list
   }
   override fun initView(savedInstanceState: Bundle?) {
      // Falls back to "0" when no type was stored.
      type = requireArguments().getString("type")?:"0"
      mDatabind.recyclerView.adapter = mAdapter
      mDatabind.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
      mAdapter.loadMoreModule.setOnLoadMoreListener {
         viewModel.getDistributMoneyList(type,page)
      }
      viewModel.getDistributMoneyList(type,page)
   }

   override fun createObserver() {
      viewModel.distributMoneyListData.observe(viewLifecycleOwner) {
         parseState(it, { data ->
            val isFirst = page == 1
            val size = data.size
            if (isFirst) {
               mAdapter.setNewInstance(data)
            } else {
               mAdapter.addData(data)
            }
            // Fifteen is treated as a full page. For example, 9 rows on page 2 are appended and
            // loading ends, while 0 rows on page 1 show the empty view.
            if (size < 15) {
               if (size == 0 && isFirst){
                  mAdapter.setEmptyView(emptyView!!)
               }else{
                  mAdapter.loadMoreModule.loadMoreEnd(false)
               }
            } else {
               mAdapter.loadMoreModule.loadMoreComplete()
            }
            // Advances after every successful response, including an empty or short one.
            page++
         }, {
            showToast(it.errorMsg)
         })
      }
   }
}
