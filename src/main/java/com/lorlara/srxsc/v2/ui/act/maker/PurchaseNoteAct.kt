/*
 * Shows a paged list of purchase-order rows from MakerViewModel. The user can sort, search and
 * multi-select rows, then delete them or continue to checkout. Loads start from onStart,
 * pull-to-refresh, search and load-more, which all call purchaseOrders with the current page, both
 * sort flags and the trimmed search text. The purchaseOrdersData observer replaces or appends the
 * rows and advances page. The adapter's selection callbacks keep the selected count, the running
 * price total and the select-all icon in step. EventBus is registered in initView and unregistered
 * in onDestroy, and a PurchaseNoteBean whose upData is true closes the screen.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.ext.view.textStringTrim
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcPurchaseNoteBinding
import com.lorlara.srxsc.entity.PurchaseNoteBean
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.adapter.PurchaseNoteAdapter
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.listener.OutboundClickListener
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel
import com.lorlara.srxsc.widget.MultiChoiceAdapter
import com.lorlara.srxsc.widget.dialog.OutboundDialog
import com.lorlara.srxsc.entity.NoDeliveryListBeanNew
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable

/**
 * 采购单
 */
class PurchaseNoteAct : BaseActivity<BaseModel, AcPurchaseNoteBinding>() {

    /**
     * Sort flags set only by the ckPrice and ckNum checkboxes. Changing one does not reload; it
     * takes effect on the next search, refresh, load-more or onStart.
     */
    var order_price: Boolean = false
    var order_num: Boolean = false
    val viewModel: MakerViewModel by viewModels()
    val mAdapter: PurchaseNoteAdapter by lazy { PurchaseNoteAdapter(viewModel) }
    /**
     * Next page to request. First-page loads reset it to 1, and the purchaseOrdersData observer
     * increments it after each successful result, so load-more sends it unchanged.
     */
    var page = 1
    /**
     * 1 or 2, set by the rbA or rbB radio buttons. It picks which branch the confirm button takes
     * and is passed on to checkout and purchaseBuy.
     */
    var sign_type = 1
    /**
     * Mirrors the state of the select-all icon. A tap on cbCheckAll flips it, and OnItemSelected
     * and OnItemDeselected recompute it.
     */
    var checkAll = false
    /**
     * Running total of the selected rows, each row adding price × deFormat(goods_num). Item
     * callbacks adjust it step by step, while OnSelectAll and onChangeNumberListener rebuild it
     * from scratch.
     */
    var price = 0.0
    /**
     * Filled from mineData after userInfo() runs. Until that result arrives it stays false, so the
     * confirm button goes straight to CheckToConfirmAct.
     */
    private var is_agent_deposit = false

    /**
     * Runs each time the screen becomes visible. Returning from checkout or the detail screen
     * therefore refetches user info and reloads the list from page 1.
     */
    override fun onStart() {
        super.onStart()
        viewModel.userInfo()
        page = 1
        mDatabind.etSearch.textStringTrim().let {
            viewModel.purchaseOrders(page, order_price, order_num, it)
        }
    }

    override fun layoutId(): Int = R.layout.ac_purchase_note

    override fun initView(savedInstanceState: Bundle?) {
        val rx_title = findViewById<RxTitle>(R.id.rx_title)
        rx_title.init("采购单", this)
        // Pairs with the unregister in onDestroy. rxEven can only receive events between these two
        // calls.
        EventBus.getDefault().register(this)
        addLoadingObserve(viewModel)
        mDatabind.srf.setOnRefreshListener {
            page = 1
            mDatabind.etSearch.textStringTrim().let {
                viewModel.purchaseOrders(page, order_price, order_num, it)
            }
            // Ends the refresh animation after 1000 ms without waiting for the request.
            it.finishRefresh(1000)
        }
        mDatabind.apply {
            tvSure.setSingleClickListener(1000) {
                if (mAdapter.getSelectedItemCount() < 1) {
                    showToast("请选择商品！")
                } else {
                    // With sign_type 2, two dialogs run in sequence, status 2 and then status 1.
                    // Only OK on the second dialog gathers the rows, and deliveryCycle and
                    // baleQuantity are not used.
                    if (sign_type == 2) {
                        OutboundDialog(this@PurchaseNoteAct).apply {
                            show()
                            setStatus(2)
                            setOutboundClickListener(object : OutboundClickListener {
                                override fun ok(deliveryCycle: Int, baleQuantity: Int) {
                                    dismiss()
                                    OutboundDialog(this@PurchaseNoteAct).apply {
                                        show()
                                        setStatus(1)
                                        setOutboundClickListener(object : OutboundClickListener {
                                            override fun ok(
                                                deliveryCycle: Int, baleQuantity: Int
                                            ) {
                                                val list = arrayListOf<NoDeliveryListBeanNew>()
                                                // Selection here comes from the adapter's selected
                                                // positions, which index into mList, not from the
                                                // whetherToChoose flag.
                                                mAdapter.getSelectedItemList().forEach { pos ->
                                                    mAdapter.mList[pos].let {
                                                        list.add(it)
                                                    }
                                                }
                                                // goods_num is compared as text, so only a row whose
                                                // count is exactly "0" blocks the move to
                                                // OutboundGoodsAct.
                                                if (list.any { it.goods_num == "0" }) {
                                                    showToast("数量不能为0！")
                                                } else {
                                                    startActivity(Intent(
                                                        this@PurchaseNoteAct,
                                                        OutboundGoodsAct::class.java
                                                    ).apply {
                                                        // The cast selects the Serializable overload of
                                                        // putExtra. ArrayList implements Serializable, so
                                                        // the list travels whole.
                                                        putExtra("list", list as Serializable)
                                                        putExtra("type", 0)
                                                    })
                                                }
                                            }
                                        })
                                    }
                                }
                            })
                        }
                    } else {
                        // Builds a comma-joined id string from rows whose whetherToChoose is true.
                        // For example, ids 12 and 15 become "12,15" once the trailing comma is
                        // removed.
                        var cart_goods_ids = ""
                        mAdapter.mList.filter { it.whetherToChoose == true }.map { it.id }
                            .let {
                                val builder = StringBuilder()
                                it.forEach { id ->
                                    builder.append(id)
                                    builder.append(",")
                                }
                                // The guard keeps deleteCharAt from failing when no row has
                                // whetherToChoose set.
                                if (builder.isNotEmpty()) {
                                    builder.deleteCharAt(builder.lastIndex)
                                }
                                cart_goods_ids = builder.toString()
                            }
                        // Non-agent users continue to CheckToConfirmAct. Agent-deposit users
                        // confirm a status-6 dialog and buy directly instead.
                        if (!is_agent_deposit) {
                            startActivity(Intent(
                                this@PurchaseNoteAct,
                                CheckToConfirmAct::class.java
                            ).apply {
                                putExtra("sign_type", sign_type)
                                putExtra("cart_goods_ids", cart_goods_ids)
                            })
                        } else {
                            OutboundDialog(this@PurchaseNoteAct).apply {
                                show()
                                setStatus(6)
                                setOutboundClickListener(object : OutboundClickListener {
                                    override fun ok(
                                        deliveryCycle: Int, baleQuantity: Int
                                    ) {
                                        // sign_type 1 is sent as "2" and any other value as "1".
                                        // On success the purchaseBuyData observer posts
                                        // PurchaseNoteBean(true) and closes this screen.
                                        viewModel.purchaseBuy(
                                            cart_goods_ids,
                                            if (sign_type == 1) "2" else "1"
                                        )
                                    }
                                })
                            }
                        }
                    }
                }
            }

            stvDel.setSingleClickListener(1000) {
                // Uses the same whetherToChoose filter and comma join as the confirm branch. On
                // success the deletePurchaseOrderData observer clears the selection and reloads
                // page 1.
                val itemList = mAdapter.mList.filter { it.whetherToChoose == true }.map { it.id }
                if (itemList.isEmpty()) {
                    showToast("请选择商品！")
                } else {
                    val builder = StringBuilder()
                    itemList.forEach { id ->
                        builder.append(id)
                        builder.append(",")
                    }
                    if (builder.isNotEmpty()) {
                        builder.deleteCharAt(builder.lastIndex)
                    }
                    viewModel.deletePurchaseOrder(builder.toString())
                }
            }

            // Changes only the path tvSure takes; the list is not reloaded.
            rgb.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rbA -> {
                        sign_type = 1
                    }
                    R.id.rbB -> {
                        sign_type = 2
                    }
                }
            }
            //搜索
            tvSearch.setOnClickListener {
                // Search resets paging and clears the adapter selection before the first page of
                // results arrives.
                page = 1
                mAdapter.deselectAll()
                mDatabind.etSearch.textStringTrim().let {
                    viewModel.purchaseOrders(page, order_price, order_num, it)
                }
            }
            recyclerView.adapter = mAdapter
            //上拉加载
            srf.setOnLoadMoreListener {
                // page is not reset here because the previous result already advanced it to the
                // next page.
                mDatabind.etSearch.textStringTrim().let {
                    viewModel.purchaseOrders(page, order_price, order_num, it)
                }
            }

            //下拉刷新
            srf.setOnRefreshListener {
                // This listener also reloads from page 1 but sets no finishRefresh delay of its
                // own.
                page = 1
                mDatabind.etSearch.textStringTrim().let {
                    viewModel.purchaseOrders(page, order_price, order_num, it)
                }
            }

            ckNum.setOnCheckedChangeListener { _, isChecked -> order_num = isChecked }

            ckPrice.setOnCheckedChangeListener { _, isChecked -> order_price = isChecked }

            //全选
            mDatabind.cbCheckAll.setOnClickListener {
                // The flag flips first, so the icon and the adapter call both follow the new
                // state.
                checkAll = !checkAll
                if (checkAll) {
                    selectAll()
                    mAdapter.selectAll()
                } else {
                    deselectAll()
                    mAdapter.deselectAll()
                }
            }

            mAdapter.setMultiChoiceSelectionListener(object :
                MultiChoiceAdapter.Listener {
                override fun OnSelectAll(itemSelectedCount: Int, allItemCount: Int) {
                    // Count and total are taken from rows whose status is not "0", not from
                    // itemSelectedCount. The total is rebuilt from zero rather than added to.
                    mDatabind.tvSum.text =
                        "已选总数:${mAdapter.mList.filter { it.status != "0" }.size}"
                    price = 0.0
                    mAdapter.mList.filter { it.status != "0" }.forEach {
                        price += it.price.toDouble() * Tools.deFormat(it.goods_num).toDouble()
                    }
                    mDatabind.tvSumPrice.text = "¥$price"
                }

                override fun OnDeselectAll(itemSelectedCount: Int, allItemCount: Int) {
                    // Deselecting everything resets the total to 0 rather than subtracting row by
                    // row.
                    mDatabind.tvSum.text = "已选总数:$itemSelectedCount"
                    price = 0.0
                    mDatabind.tvSumPrice.text = "¥$price"
                }

                override fun OnItemSelected(
                    selectedPosition: Int, itemSelectedCount: Int, allItemCount: Int
                ) {
                    // checkAll becomes true only when every row is selected, matching the icon
                    // chosen just below, so the next tap on cbCheckAll deselects everything.
                    checkAll = itemSelectedCount >= allItemCount
                    // Only the icon changes here; it shows as selected once itemSelectedCount
                    // reaches allItemCount.
                    if (itemSelectedCount < allItemCount){
                        deselectAll()
                    }else{
                        selectAll()
                    }
                    // Adds only the newly selected row. For example, a row priced 10.5 whose
                    // goods_num deFormats to 2 adds 21.0.
                    price += mAdapter.mList[selectedPosition].price.toDouble() * Tools.deFormat(
                        mAdapter.mList[selectedPosition].goods_num).toDouble()
                    mDatabind.tvSumPrice.text = "¥$price"
                    mDatabind.tvSum.text = "已选总数:$itemSelectedCount"
                }

                override fun OnItemDeselected(
                    deselectedPosition: Int, itemSelectedCount: Int, allItemCount: Int
                ) {
                    // Recomputed the same way as in OnItemSelected, so a single deselection turns
                    // the select-all icon off.
                    checkAll = itemSelectedCount >= allItemCount
                    if (itemSelectedCount < allItemCount){
                        deselectAll()
                    }else{
                        selectAll()
                    }
                    price -= mAdapter.mList[deselectedPosition].price.toDouble() * Tools.deFormat(
                        mAdapter.mList[deselectedPosition].goods_num).toDouble()
                    // Clamped so the displayed total never drops below zero after a subtraction.
                    if (price < 0) {
                        price = 0.0
                    }
                    mDatabind.tvSum.text = "已选总数:$itemSelectedCount"
                    mDatabind.tvSumPrice.text = "¥$price"
                }
            })

            //修改数量
            mAdapter.setShippedClickListener(object : PurchaseNoteAdapter.UnShippedClickListener {
                override fun onUnShippedClickListener(index: Int) {
                    // Opens the goods detail screen using the row's goods_id, not its row id.
                    val id = mAdapter.mList[index].goods_id
                    startActivity(Intent(
                        this@PurchaseNoteAct,
                        CommodityDetailsAct::class.java
                    ).also { it.putExtra("id", id) })
                }

                override fun onChangeNumberListener(index: Int) {
                    // A quantity change rebuilds the total over every row with whetherToChoose
                    // true. The selected-count text is left as it was.
                    price = 0.0
                    mAdapter.mList.filter { it.whetherToChoose == true }.forEach {
                        price += it.price.toDouble() * Tools.deFormat(it.goods_num).toDouble()
                    }
                    mDatabind.tvSumPrice.text = "¥$price"
                }
            })
        }

        mAdapter.onSaveInstanceState(savedInstanceState)
        mAdapter.onAttachedToRecyclerView(mDatabind.recyclerView)
    }

    fun selectAll() {
        // Only swaps the compound icon on cbCheckAll; the adapter selection is untouched. Callers
        // pair it with mAdapter.selectAll() where needed.
        val drawable =
            CommonUtil.getDrawable(this@PurchaseNoteAct, R.mipmap.ic_v2_unshipped_list_select)
        // setCompoundDrawables draws with the drawable's own bounds. Without setBounds it would
        // have zero size and show nothing.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mDatabind.cbCheckAll.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * Counterpart of selectAll: it sets the unselected icon and leaves the adapter alone.
     */
    fun deselectAll() {
        val drawable =
            CommonUtil.getDrawable(this@PurchaseNoteAct, R.mipmap.ic_v2_unshipped_list_un_select)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mDatabind.cbCheckAll.setCompoundDrawables(drawable, null, null, null)
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.purchaseOrdersData.observe(this) { resultState ->
            parseState(resultState, {
                // page is still 1 when the first-page result arrives, because the increment
                // happens only at the end of this block.
                val isRefresh = page == 1
                val size = it.size
                if (isRefresh) {
                    mAdapter.setData(it)
                } else {
                    mAdapter.addData(it)
                }
                when {
                    // 15 is treated as the page size. Fewer rows mean the last page, so load-more
                    // is turned off. For example, a page-2 result of 7 rows is appended, disables
                    // load-more and moves page to 3. An empty first page leaves the load-more
                    // setting as it was.
                    size < 15 -> {
                        if (size == 0 && isRefresh) {

                        } else {
                            mDatabind.srf.setEnableLoadMore(false)
                        }
                    }
                    else -> {

                        mDatabind.srf.setEnableLoadMore(true)
                    }
                }
                // Also runs after a refresh, so the next load-more asks for page 2.
                page++
            })
        }

        viewModel.deletePurchaseOrderData.observe(this) {
            parseState(it, {
                showToast("成功！")
                // After a delete, the stale selection is cleared and the list is reloaded from
                // page 1.
                mAdapter.deselectAll()
                page = 1
                mDatabind.etSearch.textStringTrim().let {
                    viewModel.purchaseOrders(page, order_price, order_num, it)
                }
            }, {
                showToast(it.errorMsg)
            })
        }

        viewModel.mineData.observe(this) {
            // Decides which confirm branch is used for non-outbound orders.
            is_agent_deposit = it.is_agent_deposit
        }

        viewModel.purchaseSignOrderData.observe(this) {
            parseState(it, {
                showToast("修改成功！")
            }, {
                showToast(it.errorMsg)
            })
        }

        viewModel.purchaseBuyData.observe(this) {
            parseState(it, {
                showToast("成功")
                // Subscribers of PurchaseNoteBean, including this activity's rxEven, get upData
                // true before this screen finishes.
                EventBus.getDefault().post(PurchaseNoteBean(true))
                finish()
            }, {
                showToast(it.errorMsg)
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Keeps the bus from holding this activity after it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * A finish request from a later screen, such as after a purchase, also closes this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rxEven(bean: PurchaseNoteBean) {
        // An event with upData false is ignored.
        if (bean.upData) {
            finish()
        }
    }
}
