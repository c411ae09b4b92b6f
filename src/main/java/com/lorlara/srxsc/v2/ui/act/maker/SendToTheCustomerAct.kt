/*
 * Shows the item list passed in the intent under "list", lets the user pick rows through a
 * multi-choice adapter, and sends the picked rows to refundGoods on MakerViewModel. The adapter's
 * selection callbacks keep three pieces of shared state in step: checkAll, the running price, and
 * the header checkbox icon, along with the count and total labels. When refundGoodsData reports
 * success, the picked rows are removed and the header is reset.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.activity.viewModels
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.widget.RxTitle
import com.raltazo.mvvm.widget.multichoiceAdapter.MultiChoiceAdapter
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcSendToTheCustomerBinding
import com.lorlara.srxsc.entity.NoDeliveryListBeanNew
import com.lorlara.srxsc.v2.adapter.UnShippedListAdapter
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel
import com.lorlara.srxsc.widget.dialog.OutboundDialog

class SendToTheCustomerAct : BaseActivity<BaseModel, AcSendToTheCustomerBinding>() {
    /**
     * Separate from the BaseModel type argument; refundGoods and refundGoodsData both come from
     * this model.
     */
    val viewModel: MakerViewModel by viewModels()
    /**
     * Header toggle state, flipped on each header tap and recomputed in OnItemSelected and
     * OnItemDeselected.
     */
    var checkAll = false
    /**
     * Sum of the prices of the selected rows. Single-row callbacks adjust it, and the bulk
     * callbacks reset it.
     */
    var price = 0.0
    val mAdapter: UnShippedListAdapter by lazy {
        UnShippedListAdapter()
    }

    override fun layoutId(): Int = R.layout.ac_send_to_the_customer

    override fun initView(savedInstanceState: Bundle?) {
        val title: RxTitle = findViewById<RxTitle>(R.id.rx_title)
        title.init("商品更改", this)
        // The extra must be present and hold this list type, because the cast is to a non-null
        // ArrayList.
        val list: ArrayList<NoDeliveryListBeanNew> =
            intent.getSerializableExtra("list") as ArrayList<NoDeliveryListBeanNew>
        mDatabind.recyclerView.adapter = mAdapter
        mAdapter.setData(list)
        // Each tap flips checkAll, then updates both the header icon and the adapter's selection
        // to match.
        mDatabind.cbCheckAll.setOnClickListener {
            checkAll = !checkAll
            if (checkAll) {
                selectAll()
                mAdapter.selectAll()
            } else {
                deselectAll()
                mAdapter.deselectAll()
            }
        }
        // An empty selection stops with a toast; otherwise each selected position is mapped to its
        // row in mList.
        mDatabind.tvSure.setSingleClickListener {
            if (mAdapter.selectedItemCount == 0) {
                showToast("请选择商品！")
                return@setSingleClickListener
            }
            val mlist: ArrayList<NoDeliveryListBeanNew> = arrayListOf()
            mAdapter.selectedItemList.forEach {
                mlist.add(mAdapter.mList[it])
            }
            viewModel.refundGoods(mlist)
        }

        mAdapter.setMultiChoiceSelectionListener(object :
            MultiChoiceAdapter.Listener {
            override fun OnItemDeselected(
                deselectedPosition: Int,
                itemSelectedCount: Int,
                allItemCount: Int
            ) {
                // checkAll ends up false when only some items are selected, so the next header tap
                // runs the select-all branch; when every item is selected it becomes true and the
                // next tap clears the selection.
                checkAll = (itemSelectedCount == allItemCount)
                // The header icon shows the selected state only when every row is selected.
                if (itemSelectedCount < allItemCount) {
                    deselectAll()
                } else {
                    selectAll()
                }
                // Subtracting the removed row's price keeps the total correct; with rows 5 and 3
                // selected (total 8), deselecting the 3 leaves 5.
                price -= mAdapter.mList[deselectedPosition].price.toDouble()
                mDatabind.tvSum.text = "已选总数:${itemSelectedCount}"
                mDatabind.tvPrice.text = "¥${price}"
            }

            override fun OnItemSelected(
                selectedPosition: Int,
                itemSelectedCount: Int,
                allItemCount: Int
            ) {
                checkAll = (itemSelectedCount == allItemCount)
                if (itemSelectedCount < allItemCount) {
                    deselectAll()
                } else {
                    selectAll()
                }
                // Each newly selected row's price is added to the running total, which the next
                // line shows.
                price += mAdapter.mList[selectedPosition].price.toDouble()
                mDatabind.tvPrice.text = "¥${price}"
                mDatabind.tvSum.text = "已选总数:${itemSelectedCount}"
            }

            override fun OnSelectAll(itemSelectedCount: Int, allItemCount: Int) {
                mDatabind.tvSum.text = "已选总数:${itemSelectedCount}"
                // The running total is reset and then every row's price is added; with two items in
                // all (5 and 3), select-all gives 5 + 3 = 8.
                price = 0.0
                mAdapter.mList.forEach {
                    price += it.price.toDouble()
                }
                mDatabind.tvPrice.text = "¥${price}"
            }

            override fun OnDeselectAll(itemSelectedCount: Int, allItemCount: Int) {
                mDatabind.tvSum.text = "已选总数:${itemSelectedCount}"
                // Clearing the whole selection zeroes the total instead of subtracting row by row.
                price = 0.0
                mDatabind.tvPrice.text = "¥${price}"
            }
        })

        // Hands the saved bundle and the RecyclerView to the adapter so it can restore and attach
        // its selection state.
        mAdapter.onSaveInstanceState(savedInstanceState)
        mAdapter.onAttachedToRecyclerView(mDatabind.recyclerView)
    }

    /**
     * Only swaps the header's left drawable. setBounds is needed because setCompoundDrawables
     * draws with the drawable's own bounds.
     */
    fun deselectAll() {
        val drawable: Drawable =
            CommonUtil.getDrawable(this, R.mipmap.ic_v2_unshipped_list_un_select)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mDatabind.cbCheckAll.setCompoundDrawables(drawable, null, null, null)
    }

    fun selectAll() {
        val drawable: Drawable =
            CommonUtil.getDrawable(this, R.mipmap.ic_v2_unshipped_list_select)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mDatabind.cbCheckAll.setCompoundDrawables(drawable, null, null, null)
    }

    val dialog: OutboundDialog by lazy {
        OutboundDialog(this)
    }

    override fun createObserver() {
        super.createObserver()
        // On success, the selected rows are dropped and the header is reset; on failure, the error
        // message is shown.
        viewModel.refundGoodsData.observe(this) {
            parseState(this, it, {
                // Remove from the highest index down so earlier indices stay valid
                val positions = mAdapter.selectedItemList.sortedDescending()
                // The positions were already copied by sortedDescending, so clearing the selection
                // does not change them. For example, selection [1, 3] becomes [3, 1]: row 3 is
                // removed first, then row 1.
                mAdapter.deselectAll()
                positions.forEach {
                    mAdapter.mList.removeAt(it)
                    mAdapter.notifyDataSetChanged()
                }
                // With checkAll false, the next header tap takes the select-all branch.
                checkAll = false
                deselectAll()
                showToast("退款成功")
            }, {
                showToast(it.errorMsg)
            })
        }
    }
}
