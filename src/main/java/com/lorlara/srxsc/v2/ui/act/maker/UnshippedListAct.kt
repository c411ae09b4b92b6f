/*
 * Shows a paged, searchable list of undelivered goods rows that the user can multi-select, keeps a
 * running total price of the selection, and hands the chosen rows to one of three follow-up
 * screens. Every reload calls the view model's noDeliveryList with the current page, the two sort
 * flags and the trimmed search text. The result arrives through noDeliveryListData in
 * createObserver, which replaces or appends adapter data depending on page and then advances page.
 * The adapter's selection callbacks keep checkAll, the select-all icon and price in step with the
 * selection.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.ext.util.logd
import com.raltazo.mvvm.ext.view.textStringTrim
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcUnshippedListBinding
import com.lorlara.srxsc.entity.NoDeliveryListBeanNew
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.adapter.PurchaseNote2Adapter
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel
import com.lorlara.srxsc.widget.MultiChoiceAdapter
import java.io.Serializable

class UnshippedListAct : BaseActivity<BaseModel, AcUnshippedListBinding>() {
    val viewModel: MakerViewModel by viewModels()
    val mAdapter: PurchaseNote2Adapter by lazy { PurchaseNote2Adapter(viewModel) }
    /**
     * The observer reads this to decide whether a response replaces or appends rows, so it must
     * still hold the requested page number when that response arrives.
     */
    var page = 1
    /**
     * Tracks whether every row is selected; the select-all control toggles it and the per-item
     * selection callbacks recompute it from the counts.
     */
    var checkAll = false
    /**
     * Running total of price times quantity over the selected rows; the item callbacks adjust it
     * step by step, while onChangeNumberListener and OnSelectAll rebuild it in full.
     */
    var price = 0.00
    /**
     * Sort flags passed to noDeliveryList; ticking a checkbox only stores the flag, and the list
     * is reloaded with it at the next refresh, search or start.
     */
    var order_price = false
    var order_num = false
    override fun layoutId(): Int = R.layout.ac_unshipped_list

    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible, including on return from the screens opened
        // below, so the list restarts from the first page.
        page = 1
        viewModel.noDeliveryList(page, order_price, order_num, mDatabind.etSearch.textStringTrim())
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RxTitle>(R.id.rx_title).init("未出货清单", this)
        mDatabind.apply {
            srf.setOnRefreshListener {
                page = 1
                viewModel.noDeliveryList(page, order_price, order_num, mDatabind.etSearch.textStringTrim())
                // The refresh indicator is finished from the listener itself, not from the
                // response observer.
                it.finishRefresh(1000)
            }
            tvSearch.setOnClickListener {
                page = 1
                viewModel.noDeliveryList(page, order_price, order_num, mDatabind.etSearch.textStringTrim())
            }
            recyclerView.adapter = mAdapter
            srf.setOnLoadMoreListener {
                // Load-more leaves page as it is and relies on the observer having already
                // advanced it past the last loaded page.
                viewModel.noDeliveryList(page, order_price, order_num, mDatabind.etSearch.textStringTrim())
            }
            // Each action button builds its list from the adapter's selected indices, converted
            // with toInt and used to index mList, so they must refer to rows currently held in
            // mList.
            stvSendItTo.setSingleClickListener(1000) {
                when {
                    mAdapter.selectedItemCount == 0 -> showToast("请选择商品！")
                    else -> {
                        val list = mutableListOf<NoDeliveryListBeanNew>()
                        for (index in mAdapter.selectedItemList) {
                            list.add(mAdapter.mList[index.toInt()])
                        }
                        val intent = Intent(this@UnshippedListAct, OutboundGoodsAct::class.java)
                        // The rows go out as one Serializable extra under the key list; type is 1
                        // here and 2 for the outbound button, and both open OutboundGoodsAct.
                        intent.putExtra("list", list as Serializable)
                        intent.putExtra("type", 1)
                        this@UnshippedListAct.startActivity(intent)
                    }
                }
            }
            stvChange.setSingleClickListener(1000) {
                when {
                    mAdapter.selectedItemCount == 0 -> showToast("请选择商品！")
                    else -> {
                        val list = mutableListOf<NoDeliveryListBeanNew>()
                        for (index in mAdapter.selectedItemList) {
                            list.add(mAdapter.mList[index.toInt()])
                        }
                        // Same selected rows, sent to a different screen and without a type extra.
                        val intent = Intent(this@UnshippedListAct, SendToTheCustomerAct::class.java)
                        intent.putExtra("list", list as Serializable)
                        this@UnshippedListAct.startActivity(intent)
                    }
                }
            }
            stvOutbound.setSingleClickListener(1000) {
                when {
                    mAdapter.selectedItemCount == 0 -> showToast("请选择商品！")
                    else -> {
                        val list = mutableListOf<NoDeliveryListBeanNew>()
                        for (index in mAdapter.selectedItemList) {
                            list.add(mAdapter.mList[index.toInt()])
                        }
                        // Goods with a quantity of 0 cannot be shipped out
                        var isZero = false
                        for (index in 0 until list.size) {
                            // The check compares the raw text, so the first row whose goods_num is
                            // exactly "0" stops the loop and the outbound screen is not opened.
                            if (list[index].goods_num == "0") {
                                logd(list[index].goods_num.toString(), "XXXXXXX222XXXX")
                                isZero = true
                                break
                            }
                        }
                        logd(isZero.toString(), "XXXXXXXXXXX")
                        when {
                            isZero -> showToast("数量不能为0！")
                            else -> {
                                val intent = Intent(this@UnshippedListAct, OutboundGoodsAct::class.java)
                                intent.putExtra("list", list as Serializable)
                                intent.putExtra("type", 2)
                                this@UnshippedListAct.startActivity(intent)
                            }
                        }
                    }
                }
            }
            ckNum.setOnCheckedChangeListener { button, isChecked ->
                order_num = isChecked
            }
            ckPrice.setOnCheckedChangeListener { button, isChecked ->
                order_price = isChecked
            }

            cbCheckAll.setOnClickListener {
                // checkAll is flipped first, so the icon and the adapter's bulk selection both
                // follow the new value.
                checkAll = !checkAll
                when {
                    checkAll -> {
                        selectAll()
                        mAdapter.selectAll()
                    }
                    else -> {
                        deselectAll()
                        mAdapter.deselectAll()
                    }
                }
            }

            mAdapter.setShippedClickListener(object : PurchaseNote2Adapter.UnShippedClickListener {
                override fun onUnShippedClickListener(index: Int) {
                    val intent = Intent(this@UnshippedListAct, CommodityDetailsAct::class.java)
                    intent.putExtra("id", mAdapter.mList[index].goods_id)
                    this@UnshippedListAct.startActivity(intent)
                }

                // Rebuilds the total from scratch over rows flagged whetherToChoose, rather than
                // over the adapter's selected indices. For example, a chosen row priced 2.5 with a
                // quantity value of 4 contributes 10.0.
                override fun onChangeNumberListener(index: Int) {
                    price = 0.00
                    mAdapter.mList.filter {
                        it.whetherToChoose
                    }.forEach {
                        price += it.price.toDouble() * Tools.deFormat(it.goods_num).toDouble()
                    }
                    mDatabind.tvSumPrice.text = "¥${price}"
                }

            })

            mAdapter.setMultiChoiceSelectionListener(object : MultiChoiceAdapter.Listener {
                override fun OnItemDeselected(deselectedPosition: Int, itemSelectedCount: Int, allItemCount: Int) {
                    // Here checkAll is true only when every row is selected, matching the icon
                    // chosen just below.
                    checkAll = itemSelectedCount >= allItemCount
                    when {
                        // Fewer selected rows than total rows shows the unselected icon; an equal
                        // or larger count shows the selected one.
                        itemSelectedCount < allItemCount -> deselectAll()
                        else -> selectAll()
                    }
                    // Subtracts the row's current price times quantity from the running total; any
                    // result below zero is clamped to 0.00.
                    price -= mAdapter.mList[deselectedPosition].price.toDouble() * Tools.deFormat(mAdapter.mList[deselectedPosition].goods_num).toDouble()
                    if (price < 0) {
                        price = 0.00
                    }
                    mDatabind.tvSum.text = "已选总数:${itemSelectedCount}"
                    mDatabind.tvSumPrice.text = "¥${price}"
                }

                override fun OnItemSelected(selectedPosition: Int, itemSelectedCount: Int, allItemCount: Int) {
                    checkAll = itemSelectedCount >= allItemCount
                    when {
                        itemSelectedCount < allItemCount -> deselectAll()
                        else -> selectAll()
                    }
                    // Adds the row's price times quantity as they stand at the moment of
                    // selection.
                    price += mAdapter.mList[selectedPosition].price.toDouble() * Tools.deFormat(mAdapter.mList[selectedPosition].goods_num).toDouble()
                    mDatabind.tvSumPrice.text = "¥${price}"
                    mDatabind.tvSum.text = "已选总数:${itemSelectedCount}"
                }

                override fun OnSelectAll(itemSelectedCount: Int, allItemCount: Int) {
                    mDatabind.tvSum.text = "已选总数:${itemSelectedCount}"
                    // Resets the running total and adds every row to it, so rows that were already
                    // selected are counted once.
                    price = 0.00
                    // Sums every row in mList, that is, every loaded page, not only the rows on
                    // screen.
                    mAdapter.mList.forEach {
                        price += it.price.toDouble() * Tools.deFormat(it.goods_num).toDouble()
                    }
                    mDatabind.tvSumPrice.text = "¥${price}"
                }

                override fun OnDeselectAll(itemSelectedCount: Int, allItemCount: Int) {
                    mDatabind.tvSum.text = "已选总数:${itemSelectedCount}"
                    // Clearing the whole selection sets the total straight to zero instead of
                    // subtracting row by row.
                    price = 0.00
                    mDatabind.tvSumPrice.text = "¥${price}"
                }
            })
            // The saved bundle is handed to the adapter only after all of its listeners have been
            // attached.
            mAdapter.onSaveInstanceState(savedInstanceState)
            mAdapter.onAttachedToRecyclerView(recyclerView)
        }
    }

    fun deselectAll() {
        val drawable = CommonUtil.getDrawable(this, R.mipmap.ic_v2_unshipped_list_un_select)
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum dimensions before it is placed on the left of cbCheckAll.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mDatabind.cbCheckAll.setCompoundDrawables(drawable, null, null, null)
    }

    fun selectAll() {
        // Same sizing as deselectAll, with the selected icon.
        val drawable = CommonUtil.getDrawable(this, R.mipmap.ic_v2_unshipped_list_select)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mDatabind.cbCheckAll.setCompoundDrawables(drawable, null, null, null)
    }

    override fun createObserver() {
        super.createObserver()
        // Receives the result of a sign-order request made through the shared view model; it shows
        // a toast only and does not reload the list.
        viewModel.purchaseSignOrderData.observe(this) {
            parseState(it, {
                showToast("修改成功！")
            }, {
                showToast(it.errorMsg)
            })
        }

        viewModel.noDeliveryListData.observe(this) {
            parseState(it, {
                // page is read before the increment at the end of this block, so it still names
                // the page that produced this response.
                val isFirstPage = page == 1
                val size = it.size
                when {
                    isFirstPage -> mAdapter.setData(it)
                    else -> mAdapter.addData(it)
                }
                when {
                    // A page of fewer than 15 rows counts as the last one and turns load-more off,
                    // except that an empty first page leaves the setting unchanged. For example, a
                    // first page of 15 rows enables load-more, and a following page of 7 rows
                    // disables it.
                    size < 15 -> when {
                        size != 0 || !isFirstPage -> mDatabind.srf.setEnableLoadMore(false)
                        else -> {
                        }
                    }
                    else -> mDatabind.srf.setEnableLoadMore(true)
                }
                // The counter is advanced after every successful response, so the next load-more
                // requests the following page; a search resets it to 1 first.
                page++
            })
        }
    }
}
