/*
 * Shows the user's client list with a type filter, per-client tag editing, phone dialing and memo
 * popups. Every load goes through MakerViewModel.myCustomer with a map of page and u_type. The
 * observer in createObserver fills mAdapter and advances page, so page and u_type are state shared
 * by every request path. initView must build both popups before its click listeners use them, and
 * RxBus events reload page 1 with the current filter until onDestroyView clears the subscriptions.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.decoration.DividerItemDecoration
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.widget.CustomPopupWindow
import com.lorlara.lib.bus.RxBus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrMyClientBinding
import com.lorlara.srxsc.entity.Labels
import com.lorlara.srxsc.entity.mine.DistributionCenterBeanBean
import com.lorlara.srxsc.v2.adapter.MemoPopuAdapter
import com.lorlara.srxsc.v2.adapter.MyClientV2Adapter
import com.lorlara.srxsc.v2.adapter.PopMyClientAdapter
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.v2.listener.EditMyClientTagClickListener
import com.lorlara.srxsc.v2.ui.act.EditMemoAct
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel
import com.lorlara.srxsc.widget.dialog.EditTagDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class MyClientFrg : BaseFragment<BaseModel, FrMyClientBinding>() {

    companion object {
        /**
         * Creates the fragment with an empty argument bundle, so no parameters are passed in.
         */
        fun newInstance(): MyClientFrg {
            val args = Bundle()
            val fragment = MyClientFrg()
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId() = R.layout.fr_my_client

    /**
     * Tracks whether the filter popup is open. The toggle in initView flips it, and the popup's
     * dismiss listener resets it, so after an outside-tap dismissal the next tap opens the popup
     * again.
     */
    var isRightShow = false

    /**
     * Plays the same toggle role for the memo popup and is reset by that popup's dismiss listener.
     */
    var isItemShow = false

    val mAdapter: MyClientV2Adapter by lazy { MyClientV2Adapter() }
    val popAdapter: PopMyClientAdapter by lazy { PopMyClientAdapter(R.layout.item_pop_my_client_) }
    var popupWindow: CustomPopupWindow? = null
    var popupMemoWindow: CustomPopupWindow? = null
    val viewModel: MakerViewModel by viewModels()
    /**
     * Id of the client whose memo popup was opened last. Both the memo item tap and the add button
     * pass it to EditMemoAct as "sub_id".
     */
    var sub_id: String = ""

    private val mMemoPopuAdapter: MemoPopuAdapter by lazy { MemoPopuAdapter(R.layout.item_popu_my_client_) }

    private val busDisposables = CompositeDisposable()


    fun initPopup() {
        popupWindow = CustomPopupWindow.Builder(requireContext())
            .setContentView(R.layout.item_pop_my_client)
            .setWidth_2(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setHeight_2(ViewGroup.LayoutParams.WRAP_CONTENT).build()
        var recyclerView = popupWindow!!.getItemView(R.id.recycler) as RecyclerView
        recyclerView.adapter = popAdapter
        // Sets four labels. A tapped item's position, 0 to 3, becomes u_type, so the first label
        // sends "0", the same as u_type's default.
        popAdapter.setNewInstance(arrayListOf("全部", "创客", "联创", "会员"))
        popAdapter.setOnItemClickListener { adapter, view, position ->
            popAdapter.index = position
            mDatabind.tvSelect.text = popAdapter.data[position]
            // A filter change restarts from page 1, so the observer replaces the list instead of
            // appending to it.
            page = 1
            popupWindow?.dismiss()
            u_type = "$position"
            val data = HashMap<String, Any>()
            data["page"] = page
            data["u_type"] = u_type
            viewModel.myCustomer(data)
            // Redraws all rows so the adapter can show the newly selected index.
            popAdapter.notifyDataSetChanged()
        }
        popupWindow?.setOnDismissListener {
            isRightShow = false
            CommonUtil.stopSpinAnimation(mDatabind.ivSelect)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initPopup()
        initItemPopup()
        mDatabind.recyclerView.adapter = mAdapter
        mDatabind.recyclerView.addItemDecoration(DividerItemDecoration(1, 32, false))
        mDatabind.tvSelect.setSingleClickListener {
            isRightShow = !isRightShow
            if (isRightShow) {
                // Opening starts the arrow spin. Closing stops it, whether it happens here or
                // through the dismiss listener.
                popupWindow?.showAsDropDown(it, 0, 0, Gravity.BOTTOM)
                CommonUtil.startSpinAnimation(mDatabind.ivSelect)
            } else {
                popupWindow?.dismiss()
                CommonUtil.stopSpinAnimation(mDatabind.ivSelect)
            }
        }

        // Position indexes mAdapter.data directly, so each handler acts on the row as it stands at
        // click time.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.stvCall -> {
                    callPhone(mAdapter.data[position].mobile)
                }
                R.id.tvEdit -> {
                    mEditTagDialog.show()
                    mEditTagDialog.setData(mAdapter.data[position].labels)
                    mEditTagDialog.setOnEditTagClickListener(object : EditMyClientTagClickListener {
                        // The row's labels are replaced and redrawn before editLabel is sent, so
                        // the list shows the new tags without waiting for a reload.
                        override fun ok(ids: String, labels: List<Labels>) {
                            var newData = labels.toMutableList()
                            mAdapter.data[position].labels = newData
                            mAdapter.notifyItemChanged(position)
                            viewModel.editLabel(ids, mAdapter.data[position].id.toString())
                        }
                    })
                }
                R.id.stvMemorandum -> {
                    // Recorded before the popup opens, so later memo taps and the add button refer
                    // to this client.
                    sub_id = mAdapter.data[position].id.toString()
                    isItemShow = !isItemShow
                    if (isItemShow) {
                        // The memo popup's rows are replaced with this client's memo list each
                        // time it opens.
                        mMemoPopuAdapter.setNewInstance(mAdapter.data[position].memo.list)
                        popupMemoWindow?.showAsDropDown(view, 0, 0, Gravity.BOTTOM)
                    } else {
                        popupMemoWindow?.dismiss()
                    }
                }
            }
        }

    }

    fun callPhone(phoneNum: String) {
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in and does not
        // place the call itself.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    fun initItemPopup() {
        // Uses a fixed width of 200 with wrap-content height.
        popupMemoWindow = CustomPopupWindow.Builder(requireContext())
            .setContentView(R.layout.item_popu_labels_add)
            .setWidth_2(200)
            .setHeight_2(ViewGroup.LayoutParams.WRAP_CONTENT).build()
        var recyclerView = popupMemoWindow!!.getItemView(R.id.recycler) as RecyclerView
        var ivAdd = popupMemoWindow!!.getItemView(R.id.ivAdd) as ImageView
        recyclerView.adapter = mMemoPopuAdapter
        mMemoPopuAdapter.setOnItemClickListener { adapter, view, position ->
            mMemoPopuAdapter.index = position
            mMemoPopuAdapter.notifyDataSetChanged()

            val intent = Intent(requireContext(), EditMemoAct::class.java)
            // Tapping an existing memo opens EditMemoAct with the memo's id and the memo object
            // itself as "bean".
            intent.putExtra("id", mMemoPopuAdapter.data[position].id.toString())
            intent.putExtra("sub_id", sub_id)
            intent.putExtra("bean", mMemoPopuAdapter.data[position])
            startActivity(intent)
            popupMemoWindow?.dismiss()
        }
        ivAdd.setSingleClickListener {
            val intent = Intent(requireContext(), EditMemoAct::class.java)
            // The add button opens the same screen with an empty id and bean, plus sub_id.
            intent.putExtra("id", "")
            intent.putExtra("bean", "")
            intent.putExtra("sub_id", sub_id)
            startActivity(intent)
            popupMemoWindow?.dismiss()
        }

        popupMemoWindow?.setOnDismissListener {
            isItemShow = false
        }
    }

    override fun createObserver() {
        // Any String posted on RxBus reloads page 1 with the current filter, and the result
        // arrives through newMyCustomerBeanData below.
        busDisposables.add(RxBus.toObservable(String::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
            page = 1
            val data = HashMap<String, Any>()
            data["page"] = page
            data["u_type"] = u_type
            viewModel.myCustomer(data)
        })
        // DistributionCenterBeanBean events trigger the same page-1 reload.
        busDisposables.add(RxBus.toObservable(DistributionCenterBeanBean::class.java).subscribe {
            page = 1
            val data = HashMap<String, Any>()
            data["page"] = page
            data["u_type"] = u_type
            viewModel.myCustomer(data)
        })
        viewModel.newMyCustomerBeanData.observe(viewLifecycleOwner, Observer {
            parseState(it, {
                // Page still holds the number just requested because it only advances after a
                // success, so page 1 means replace and later pages mean append.
                val isRefresh = page == 1
                val newSize = it.size
                if (isRefresh) {
                    mAdapter.setNewInstance(it)
                } else {
                    mAdapter.addData(it)
                }
                when {
                    // Fewer than 15 rows means there are no more pages. For example, 15 rows on
                    // page 1 give loadMoreComplete and page becomes 2, 7 rows give loadMoreEnd,
                    // and 0 rows on page 1 show the empty view.
                    newSize < 15 -> {
                        //隐藏加载更多 否则显示结束
                        if (newSize == 0 && isRefresh) {
                            val emptyView = getEmptyView()
                            mAdapter.setEmptyView(emptyView!!)
                        } else {
                            mAdapter.loadMoreModule.loadMoreEnd(false)
                        }
                    }
                    else -> {
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
                // Advances only on success. On error, page stays where it is and only a toast is
                // shown.
                page++
            }, {
                showToast(it.errorMsg)
            })
        })


    }

    /**
     * Holds the current filter, "0" to "3", taken from the filter popup position. It is kept
     * across RxBus-triggered reloads.
     */
    var u_type = "0"

    /**
     * Holds the next page to request, counting from 1.
     */
    var page = 1

    override fun onDestroyView() {
        // Clear disposes the subscriptions but leaves the container usable, so createObserver can
        // add new ones if the view is recreated.
        busDisposables.clear()
        super.onDestroyView()
    }

    /**
     * Created on the first edit tap and reused after that. Its listener is replaced on each tap,
     * so ok acts on the row just tapped.
     */
    val mEditTagDialog: EditTagDialog by lazy { EditTagDialog(requireContext()) }

}
