/*
 * Shows a paged list of the user's clients that can be filtered by type, identity, label and phone
 * text, and lets each row be retagged, given memos or dialled. The filter state sits in fields
 * that getData packs into one request for MakerViewModel.myCustomer. The result comes back through
 * newMyCustomerBeanData in createObserver, which either replaces or appends rows depending on
 * page. initView wires the list and three popups; onStart and any String on RxBus reload from page
 * 1. getAllLabel fills both the right popup and the tag dialog.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.ext.util.logd
import com.raltazo.mvvm.ext.util.toJson
import com.raltazo.mvvm.ext.view.textString
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.widget.CustomPopupWindow
import com.raltazo.mvvm.widget.ShapeLinearLayout
import com.lorlara.lib.bus.RxBus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrV2MyClientBinding
import com.lorlara.srxsc.entity.Labels
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.v2.adapter.FinePushOrderPopuAdapter
import com.lorlara.srxsc.v2.adapter.MemoPopuAdapter
import com.lorlara.srxsc.v2.adapter.MyClientTagAdapter
import com.lorlara.srxsc.v2.adapter.MyClientV2Adapter
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.v2.listener.EditMyClientTagClickListener
import com.lorlara.srxsc.v2.ui.act.EditMemoAct
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel
import com.lorlara.srxsc.widget.dialog.EditTagDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.Serializable

class MyClientFragment: BaseFragment<BaseModel, FrV2MyClientBinding>() {
    /**
     * Each show flag mirrors whether its popup is open. A click flips it, and the popup's dismiss
     * listener sets it back to false, so a popup closed some other way still opens on the next
     * click.
     */
    var isLeftShow = false
    var isRightShow = false
    var popupLeftWindow : CustomPopupWindow? = null
    var popupRightWindow : CustomPopupWindow? = null
    var popupMemoWindow: CustomPopupWindow? = null
    var isItemShow = false

    companion object {
        /**
         * These values are sent as the request's type field. newInstance stores one under
         * EXTRA_TYPE, and initView reads it back, falling back to TYPE_ALL when no argument is
         * present.
         */
        val TYPE_ALL = "0"
        val TYPE_DIRECT = "1"
        val TYPE_INDIRECT = "2"
        private const val EXTRA_TYPE = "type"

        fun newInstance (type: String ) : MyClientFragment {
            return MyClientFragment().apply {
                arguments = bundleOf(EXTRA_TYPE to type)
            }
        }
    }

    val viewModel: MakerViewModel by viewModels()

    private val juniorAdapter = MyClientV2Adapter()

    val mEditTagDialog: EditTagDialog by lazy { EditTagDialog(requireContext())
        }

    private val mLeftAdapter by lazy { FinePushOrderPopuAdapter(R.layout.item_popu_my_client)
    }
    val mRightAdapter by lazy { MyClientTagAdapter(R.layout.item_popu_my_client)
    }

    private val mMemoPopuAdapter by lazy { MemoPopuAdapter(R.layout.item_popu_my_client_) }

    /**
     * This is the request state read by getData. label_id -1 means no label filter. page is the
     * next page to fetch and is advanced after each result, so every new search must first reset
     * it to 1.
     */
    var type = ""
    var label_id = -1
    var u_type = "0"
    var sub_id = ""
    var mLabelsList = arrayListOf<Labels>()
    var page = 1
    private var busDisposable: Disposable? = null

    override fun layoutId(): Int = R.layout.fr_v2_my_client

    override fun initView(savedInstanceState: Bundle?) {
        val binding = mDatabind
        juniorAdapter.index = "0"
        viewModel.getAllLabel()
        arguments?.getString(EXTRA_TYPE, TYPE_ALL)?.let {
            type = it
        }

        binding.stvSearch.setSingleClickListener {
            page = 1
            getData()
        }

        juniorAdapter.setOnItemChildClickListener { _, view, position ->
            when(view.id) {
                R.id.tvEdit -> {
                    mEditTagDialog.show()
                    // The dialog offers the full label list; the row's own labels stay as they are.
                    mEditTagDialog.setData(mLabelsList)
                    mEditTagDialog.setOnEditTagClickListener(object: EditMyClientTagClickListener {
                        override fun ok(ids: String, labels: List<Labels>) {
                            // position is captured when the edit icon is tapped. The row's labels
                            // are replaced locally at once, then the chosen ids string is sent to
                            // the server for that row's id.
                            juniorAdapter.data[position].labels = labels.toMutableList()
                            juniorAdapter.notifyItemChanged(position)
                            ids.logd("---------->")
                            labels.toJson().logd("---------->")

                            viewModel.editLabel(ids, juniorAdapter.data[position].id.toString())
                        }
                    })
                }
                R.id.stvMemorandum -> {
                    // sub_id remembers which client the memo popup belongs to, so EditMemoAct can
                    // be told whose memo is being added or edited.
                    sub_id = juniorAdapter.data[position].id.toString()
                    isItemShow = !isItemShow
                    if (isItemShow) {
                        mMemoPopuAdapter.setNewInstance(juniorAdapter.data[position].memo.list)
                        popupMemoWindow?.showAsDropDown(view, 0, 0, Gravity.BOTTOM)
                    } else {
                        popupMemoWindow?.dismiss()
                    }

                }
                R.id.stvCall -> {
                    callPhone(juniorAdapter.data[position].parent_info.mobile)
                }

                R.id.stvCall1 -> {
                    callPhone(juniorAdapter.data[position].mobile)
                }
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = juniorAdapter

        // The view is inflated with a null parent.
        val mEmptyView = layoutInflater.inflate(R.layout.layout_empty_data, null)
        mEmptyView.findViewById<TextView>(R.id.tvEmpty).drawableTop(R.drawable.ic_fill_view)
        juniorAdapter.setEmptyView(mEmptyView)
        // Load-more reuses the current page, which the result observer has already advanced past
        // the last page shown.
        juniorAdapter.loadMoreModule?.setOnLoadMoreListener {
            getData()
        }

        binding.rlIdentity.setOnClickListener {
            isLeftShow = !isLeftShow
            if (isLeftShow) {
                CommonUtil.startSpinAnimation(binding.ivLeft)
                popupLeftWindow?.showAsDropDown(it, 0, 0, Gravity.BOTTOM)
            }else {
                CommonUtil.stopSpinAnimation(binding.ivLeft)
                popupLeftWindow?.dismiss()
            }
        }

        binding.rlTag.setOnClickListener {
            isRightShow = !isRightShow
            if (isRightShow) {
                CommonUtil.startSpinAnimation(binding.ivRight)
                popupRightWindow?.showAsDropDown(it, 0, 0, Gravity.BOTTOM)
            }else {
                CommonUtil.stopSpinAnimation(binding.ivRight)
                popupRightWindow?.dismiss()
            }
        }

        binding.refreshCoupon.setOnRefreshListener {
            // A pull-to-refresh restarts from page 1, so the observer replaces the list instead of
            // appending.
            page = 1
            getData()
            it.finishRefresh(1000)
        }
        initLeftPopup()
        initRightPopup()
        initItemPopup()
    }

    fun getData() {
        val requestParam = hashMapOf<String, Any>(
            "page" to page,
            "type" to type
        )
        // requireView throws if the fragment has no view, so getData must only run while the view
        // exists.
        val etMobile = requireView().findViewById<EditText>(R.id.etMobile)
        requestParam["mobile"] = etMobile.textString()
        requestParam["u_type"] = u_type
        // The right popup's first entry carries id -1, so choosing it leaves label_id out of the
        // request entirely.
        if (label_id != -1) {
            requestParam["label_id"] = label_id
        }
        viewModel.myCustomer(requestParam)
    }

    override fun onStart() {
        super.onStart()
        // This reloads page 1 every time the fragment starts again, for example after returning
        // from EditMemoAct, so memo changes show up.
        page = 1
        getData()
    }

    override fun onDestroyView() {
        busDisposable?.dispose()
        busDisposable = null
        super.onDestroyView()
    }

    fun callPhone(phoneNum : String) {
        // 跳转到拨号界面，同时传递电话号码
        val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNum"))
        startActivity(dialIntent)
    }

    fun initItemPopup() {
        // Unlike the other two popups, this one has a fixed width of 200 and is built at once,
        // because it is not sized to an anchor view.
        popupMemoWindow = CustomPopupWindow.Builder(requireContext())
            .setContentView(R.layout.item_popu_labels_add)
            .setWidth_2(200)
            .setHeight_2(LinearLayout.LayoutParams.WRAP_CONTENT)
            .build()
        val recyclerView = popupMemoWindow!!.getItemView(R.id.recyclerView) as RecyclerView
        val mAdd = popupMemoWindow!!.getItemView(R.id.ivAdd)  as ImageView
        recyclerView.adapter = mMemoPopuAdapter
        mMemoPopuAdapter.setOnItemClickListener { _, _, position ->
            mMemoPopuAdapter.index = position
            mMemoPopuAdapter.notifyDataSetChanged()
            val intent = Intent(requireContext(), EditMemoAct::class.java)
            // An existing memo passes its id and the memo bean itself. The add button further down
            // passes empty strings for both instead.
            intent.putExtra("id", mMemoPopuAdapter.data[position].id.toString())
            intent.putExtra("sub_id", sub_id)
            intent.putExtra("bean", mMemoPopuAdapter.data[position] as Serializable)
            startActivity(intent)
            popupMemoWindow?.dismiss()
        }

        mAdd.setSingleClickListener {
            val intent = Intent(requireContext(), EditMemoAct::class.java)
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

    private fun initLeftPopup() {
        val etMobile = requireView().findViewById<ShapeLinearLayout>(R.id.rlIdentity)
        // The popup is sized to the anchor's width, which is only known after layout, so it is
        // built in a posted block. Until that block runs, popupLeftWindow is null, and the show
        // and dismiss calls do nothing.
        etMobile.post {
            popupLeftWindow = CustomPopupWindow.Builder(requireContext())
                .setContentView(R.layout.item_pop_my_client)
                .setWidth_2(etMobile.width)
                .setHeight_2(LinearLayout.LayoutParams.WRAP_CONTENT)
                .build()
            val recyclerView = popupLeftWindow!!.getItemView(R.id.recyclerView) as RecyclerView
            recyclerView.adapter = mLeftAdapter
            mLeftAdapter.setOnItemClickListener { _, _, position ->
                mLeftAdapter.index = position
                mLeftAdapter.notifyDataSetChanged()
                requireView().findViewById<TextView>(R.id.tvIdentity).text = mLeftAdapter.data[position]
                popupLeftWindow?.dismiss()
                // The chosen row index becomes u_type. Position 0, the first entry, gives "0",
                // which is the same as the default.
                u_type = position.toString()
                page = 1
                getData()
            }

            popupLeftWindow!!.setOnDismissListener {
                isLeftShow = false
                CommonUtil.stopSpinAnimation(mDatabind.ivLeft)
            }
        }
        // The five fixed entries are set outside the posted block, so the adapter already holds
        // them when the popup is created.
        mLeftAdapter.setNewInstance(arrayListOf("全部", "365会员", "创客", "创联", "普通"))
    }

    private fun initRightPopup() {
        val etMobile = requireView().findViewById<ShapeLinearLayout>(R.id.rlTag)
        etMobile.post {
            popupRightWindow = CustomPopupWindow.Builder(requireContext())
                .setContentView(R.layout.item_pop_my_client)
                .setWidth_2(etMobile.width)
                .setHeight_2(LinearLayout.LayoutParams.WRAP_CONTENT)
                .build()
            val recyclerView = popupRightWindow!!.getItemView(R.id.recyclerView) as RecyclerView
            recyclerView.adapter = mRightAdapter
            mRightAdapter.setOnItemClickListener { _, _, position ->
                mRightAdapter.index = position
                mRightAdapter.notifyDataSetChanged()
                mDatabind.tvTag.text = mRightAdapter.data[position].label_name
                popupRightWindow?.dismiss()
                // Selecting an entry stores its id. The first entry, with id -1, clears the label
                // filter.
                label_id = mRightAdapter.data[position].id
                page = 1
                getData()
            }

            popupRightWindow!!.setOnDismissListener {
                CommonUtil.stopSpinAnimation(mDatabind.ivRight)
                isRightShow = false
            }
        }
    }


    override fun createObserver() {

        // Any String posted on the bus reloads page 1, whatever its content. This subscription is
        // disposed when the view is destroyed.
        busDisposable?.dispose()
        busDisposable = RxBus.toObservable(String::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
            page = 1
            getData()
        }

        viewModel.editLabelData.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {})
        })


        viewModel.getAllLabelData.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { resultBean ->
                val labels = arrayListOf<Labels>()
                // The synthetic first entry with id -1 matches label_id's no-filter value. It is
                // only added to the popup list.
                labels.add(Labels(-1, "全部"))
                labels.addAll(resultBean)
                mRightAdapter.setNewInstance(labels)
                mLabelsList.clear()
                // mLabelsList keeps only the server labels, without the synthetic entry, because
                // it feeds the tag dialog.
                mLabelsList.addAll(resultBean)
            })
        })


        viewModel.newMyCustomerBeanData.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { reObj ->
                val isRefresh = page == 1
                val data = reObj
                val size = data.size
                if (isRefresh) {
                    juniorAdapter.setNewInstance(data)
                }else {
                    juniorAdapter.addData(data)
                }
                // 15 acts as a full page. For example, page 1 returning 15 rows calls
                // loadMoreComplete and sets page to 2. If page 2 then returns 7 rows, they are
                // appended, loadMoreEnd stops further loading, and page becomes 3. If page 1
                // returns 0 rows, the empty view is shown instead.
                if (size < 15) {
                    if (size == 0 && isRefresh) {
                        juniorAdapter.setEmptyView(emptyView!!)

                    } else {
                        juniorAdapter.loadMoreModule.loadMoreEnd()
                    }
                } else {
                    juniorAdapter.loadMoreModule.loadMoreComplete()
                }
                // page advances after every result, including empty ones, so the next load-more
                // asks for the following page.
                page++

            })
        })

    }
}
