/*
 * Shows a paged customer list that is loaded through MakerViewModel.myCustomerV2 and filtered by a
 * keyword, an optional month and a u_type chosen from a dropdown popup. Each filter change,
 * pull-to-refresh, RxBus String event and onStart sets page back to 1 and calls getData. The
 * newMyCustomerBeanDataV2 observer replaces the list for page 1, appends for later pages, and then
 * advances page. Row buttons dial numbers, open a memo popup that leads to EditMemoAct, or open
 * EditTagDialog, whose result is saved with editLabel using labels loaded once by getAllLabel.
 */
package com.lorlara.srxsc.v2.ui.distribution

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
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
import com.lorlara.srxsc.databinding.AcMyClientNewBinding
import com.lorlara.srxsc.entity.Labels
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.v2.adapter.MemoPopuAdapter
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.listener.EditMyClientTagClickListener
import com.lorlara.srxsc.v2.ui.act.EditMemoAct
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel
import com.lorlara.srxsc.widget.dialog.EditTagDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import razerdp.util.KeyboardUtils
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * @Description: 我的客户acty
 */
class MyClientActNew : BaseActivity<BaseModel, AcMyClientNewBinding>() {

    /**
     * Source of the list, label-loading and label-saving requests; its LiveData results are
     * handled in createObserver.
     */
    val viewModel: MakerViewModel by viewModels()
    private val juniorAdapter: MyClientV2AdapterNew by lazy { MyClientV2AdapterNew() }
    val mEditTagDialog: EditTagDialog by lazy { EditTagDialog(this) }

    /**左边分身相关弹窗*/
    private val mLeftAdapter: FinePushOrderPopuAdapterNew by lazy {
        FinePushOrderPopuAdapterNew(R.layout.item_popu_my_client)
    }
    /**
     * Stays null until the post block in initLeftPopup runs, so a tap on rlIdentity before layout
     * only flips isLeftShow and the arrow animation; the safe call skips showing the popup.
     */
    var popupLeftWindow: CustomPopupWindow? = null
    /**
     * Mirrors whether the identity popup is open; the dismiss listener resets it so that closing
     * by an outside tap keeps the toggle in step.
     */
    var isLeftShow = false

    /**item相关弹窗*/
    private val mMemoPopuAdapter: MemoPopuAdapter by lazy {
        MemoPopuAdapter(R.layout.item_popu_my_client_)
    }
    var popupMemoWindow: CustomPopupWindow? = null
    /**
     * One flag shared by every row, so tapping the memo button on another row while a popup is
     * open hides that popup instead of showing the new one.
     */
    var isItemShow: Boolean = false

    /**
     * Sent unchanged as the u_type filter; the empty string is the value at list position 0.
     */
    var u_type: String = ""
    /**
     * Matched by index to the labels set in initLeftPopup, e.g. picking position 2 sends "1"; both
     * lists must keep the same order and length.
     */
    var u_typeList = mutableListOf<String>("", "3", "1", "2", "4")
    /**
     * The next page to request; it only advances after a successful response, and load-more relies
     * on that.
     */
    var page = 1
    /**
     * The observer compares the response size with a literal 15, so changing this alone would
     * misjudge the last page.
     */
    var rows = 15

    /**
     * Null means no month filter; otherwise the first day of the chosen month in "yyyy-MM-dd"
     * form.
     */
    var time_search: String? = null

    /**
     * Adding zero days leaves the instance at the moment the activity object was constructed.
     */
    val date: Date = Calendar.getInstance().run {
        add(Calendar.DATE, 0)
        time
    }

    var datePatten = SimpleDateFormat("yyyy-MM", Locale.getDefault())

    /**
     * A picked month M of year Y goes to the request as "Y-MM-01" through datePatten and to the
     * tvTag label as "YYYYMM" through datePatten02.
     */
    var datePatten02 = SimpleDateFormat("yyyyMM", Locale.getDefault())
    /**
     * The server's full label set, handed to EditTagDialog whenever a row's tags are edited.
     */
    var mLabelsList: ArrayList<Labels> = ArrayList()
    /**
     * Subscription to RxBus, kept so onDestroy can dispose it.
     */
    private var busDisposable: Disposable? = null


    /**
     * Built on first use; setType enables only the year and month columns, and a selection shows
     * the clear controls and reloads from page 1.
     */
    private val datePicker: TimePickerView by lazy {
        TimePickerBuilder(this@MyClientActNew, OnTimeSelectListener { date, v ->
            datePicker.dismiss()
            time_search = datePatten.format(date) + "-01"
            findViewById<ImageView>(R.id.imgClose).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvClearTime).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTag).text = datePatten02.format(date)
            page = 1
            getData()
        }).setSubmitColor(Color.parseColor("#CC5F2C"))
            .setCancelColor(Color.parseColor("#CC5F2C"))
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setTitleText("时间")
            .build()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        juniorAdapter.index = "0"
        // Requested once at startup; the getAllLabelData observer stores the result in
        // mLabelsList.
        viewModel.getAllLabel()

        // Clearing the month filter hides both clear controls, restores the "全部" label and reloads
        // from page 1.
        mDatabind.imgClose.setSingleClickListener {
            mDatabind.imgClose.visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tvClearTime).visibility = View.INVISIBLE
            mDatabind.tvTag.text = "全部"
            time_search = null
            page = 1
            getData()
        }
        mDatabind.imgSearch.setSingleClickListener {
            page = 1
            getData()
        }
        // Every editor action runs a search and closes the keyboard, but only IME_ACTION_SEARCH
        // reports the event as handled.
        mDatabind.etMobile.setOnEditorActionListener { v, actionId, event ->
            val mBoolean = actionId == EditorInfo.IME_ACTION_SEARCH
            page = 1
            getData()
            KeyboardUtils.close(mDatabind.etMobile)
            mBoolean
        }
        mDatabind.recyclerView.apply {
            adapter = juniorAdapter
        }
        juniorAdapter.setEmptyView(layoutInflater.inflate(R.layout.layout_empty_data, null).apply {
            findViewById<TextView>(R.id.tvEmpty).drawableTop(R.drawable.ic_fill_view)
        })
        // Load-more leaves page as it is, so the request asks for the page value left by the last
        // successful response.
        juniorAdapter.loadMoreModule.setOnLoadMoreListener {
            getData()
        }
        // Positions index juniorAdapter.data directly, so they refer to the list as it is shown at
        // the time of the click.
        juniorAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.stvCall -> {
                    callPhone(juniorAdapter.data[position].mobile)
                }
                R.id.stvCall1 -> {
                    callPhone(juniorAdapter.data[position].parent_info.mobile)
                }
                R.id.stvMemorandum -> {
                    // Remembers the row's id so that both the add and the edit actions in the memo
                    // popup can pass it to EditMemoAct as "sub_id".
                    sub_id = juniorAdapter.data[position].id.toString()
                    if (isItemShow) {//隐藏
                        isItemShow = false
                        popupMemoWindow?.dismiss()
                    } else {//显示
                        isItemShow = true
                        mMemoPopuAdapter.setNewInstance(juniorAdapter.data[position].memo.list)
                        popupMemoWindow?.showAsDropDown(view, 0, 0, Gravity.BOTTOM)
                    }
                }
                R.id.tvEdit -> {
                    // The listener is set again on each click, so ok writes to the row position
                    // captured by that click before sending the chosen ids.
                    mEditTagDialog.show()
                    mEditTagDialog.setData(mLabelsList)
                    mEditTagDialog.setOnEditTagClickListener(object : EditMyClientTagClickListener {
                        override fun ok(ids: String, labels: List<Labels>) {
                            juniorAdapter.data[position].labels = labels.toMutableList()
                            juniorAdapter.notifyItemChanged(position)
                            ids.logd("---------->")
                            labels.toJson().logd("---------->")
                            viewModel.editLabel(ids, juniorAdapter.data[position].id.toString())
                        }
                    })
                }
            }
        }
        mDatabind.rlIdentity.setOnClickListener {
            if (!isLeftShow) {//显示
                isLeftShow = true
                CommonUtil.startSpinAnimation(mDatabind.ivLeft)
                popupLeftWindow?.showAsDropDown(it, 0, 0, Gravity.BOTTOM)
            } else {//隐藏
                isLeftShow = false
                CommonUtil.stopSpinAnimation(mDatabind.ivLeft)
                popupLeftWindow?.dismiss()
            }
        }
        mDatabind.rlTag.setOnClickListener {
            datePicker.show()
        }

        // finishRefresh runs straight away rather than when the data arrives.
        mDatabind.refreshCoupon.setOnRefreshListener {
            page = 1
            getData()
            mDatabind.refreshCoupon.finishRefresh()
        }
        initLeftPopup()
        initItemPopup()
    }

    /**
     * key_word is the trimmed input and u_type is always sent, even when empty; time_search is
     * sent only when set. The reply comes back asynchronously through newMyCustomerBeanDataV2.
     */
    fun getData() {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["rows"] = rows
        if (time_search != null) {
            map["time_search"] = time_search!!
        }
        map["key_word"] = mDatabind.etMobile.textString().trim()
        map["u_type"] = u_type
        viewModel.myCustomerV2(map)
    }


    /**
     * Reloads from page 1 each time the screen becomes visible, so changes made in EditMemoAct
     * show up on return.
     */
    override fun onStart() {
        super.onStart()
        page = 1
        getData()
    }

    var sub_id = ""

    /**
     * 备忘录
     */
    fun initItemPopup() {
        popupMemoWindow = CustomPopupWindow.Builder(this)
            .setContentView(R.layout.item_popu_labels_add)
            .setWidth_2(200)
            .setHeight_2(ViewGroup.LayoutParams.WRAP_CONTENT)
            .build()
        // Both casts expect the popup layout to contain rv and ivAdd; a missing view would throw
        // here.
        val rv = popupMemoWindow?.getItemView(R.id.rv) as RecyclerView
        val ivAdd = popupMemoWindow?.getItemView(R.id.ivAdd) as ImageView
        rv.adapter = mMemoPopuAdapter
        mMemoPopuAdapter.setOnItemClickListener { adapter, view, position ->
            mMemoPopuAdapter.index = position
            mMemoPopuAdapter.notifyDataSetChanged()
            // Marks the tapped memo as selected, then opens it for editing with its id, the
            // current sub_id and the memo object itself.
            val intent = Intent(this, EditMemoAct::class.java)
            intent.putExtra("id", mMemoPopuAdapter.data[position].id.toString())
            intent.putExtra("sub_id", sub_id)
            intent.putExtra("bean", mMemoPopuAdapter.data[position] as Serializable)
            startActivity(intent)
            popupMemoWindow?.dismiss()
        }

        ivAdd.setSingleClickListener {
            // An empty id and bean with the current sub_id open EditMemoAct for a new memo.
            val intent = Intent(this@MyClientActNew, EditMemoAct::class.java)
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

    /**
     * 分身
     */
    private fun initLeftPopup() {
        // Deferred until rlIdentity has been laid out, so its measured width can be given to the
        // popup.
        findViewById<ShapeLinearLayout>(R.id.rlIdentity).post {
            popupLeftWindow = CustomPopupWindow.Builder(this)
                .setContentView(R.layout.item_pop_my_client)
                .setWidth_2(findViewById<ShapeLinearLayout>(R.id.rlIdentity).width)
                .setHeight_2(ViewGroup.LayoutParams.WRAP_CONTENT)
                .build()
            val rv = popupLeftWindow?.getItemView(R.id.rv) as RecyclerView
            rv.adapter = mLeftAdapter
            mLeftAdapter.setOnItemClickListener { adapter, view, position ->
                mLeftAdapter.index = position
                mLeftAdapter.notifyDataSetChanged()
                findViewById<TextView>(R.id.tvIdentity).text = mLeftAdapter.data[position]
                popupLeftWindow?.dismiss()
                u_type = u_typeList[position]
                page = 1
                getData()
            }
            popupLeftWindow?.setOnDismissListener {
                isLeftShow = false
                CommonUtil.stopSpinAnimation(mDatabind.ivLeft)
            }
        }

        // Runs right away, before the posted block; the order must stay aligned with u_typeList.
        mLeftAdapter.setNewInstance(arrayListOf("全部", "365会员", "创客", "创联", "普通"))
    }


    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun createObserver() {
        // Any String posted on RxBus reloads the list from page 1 on the main thread.
        busDisposable = RxBus.toObservable(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                page = 1
                getData()
            }
        viewModel.editLabelData.observe(this) { resultState ->
            parseState(resultState, {})
        }
        viewModel.getAllLabelData.observe(this) { resultState ->
            parseState(resultState, { labels ->
                val mLabelsList = arrayListOf<Labels>()
                mLabelsList.add(Labels(-1, "全部"))
                mLabelsList.addAll(labels)
                // The field is cleared and refilled with the server labels, so later tag dialogs
                // see the latest set.
                this.mLabelsList.clear()
                this.mLabelsList.addAll(labels)
            })
        }
        // Example: a page-1 reply with 0 items clears the list and shows the empty view; a page-2
        // reply with 8 items is appended, ends load-more since 8 < 15, and sets page to 3.
        viewModel.newMyCustomerBeanDataV2.observe(this) {
            parseState(it, { newList ->
                dismissLoading()
                val b = page == 1
                val size = newList.size
                if (b) {
                    if (size == 0) {
                        juniorAdapter.setNewInstance(mutableListOf())
                        juniorAdapter.setEmptyView(getEmptyView()!!)
                    } else {
                        juniorAdapter.setNewInstance(newList)
                    }
                } else {
                    juniorAdapter.addData(newList)
                }
                if (size < 15) {
                    juniorAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    juniorAdapter.loadMoreModule.loadMoreComplete()
                }
                // Runs after every successful reply, including an empty first page; on failure
                // only a toast is shown and page stays as it was.
                page++
            }, {
                showToast(it.errorMsg)
            })
        }


    }

    /**
     * 打电话sc
     */
    fun callPhone(phoneNum: String) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    override fun layoutId(): Int {
        return R.layout.ac_my_client_new
    }

    override fun onDestroy() {
        // Ends the RxBus subscription so events no longer reach a destroyed activity.
        busDisposable?.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * Starts this screen from any Context without extras.
         */
        fun open(context: Context) {
            val intent = Intent(context, MyClientActNew::class.java)
            context.startActivity(intent)
        }
    }
}
