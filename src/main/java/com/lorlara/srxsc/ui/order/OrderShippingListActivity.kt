/*
 * Shows the shipments of one order. start() passes the order id as an extra, initData() requests
 * the shipment list for it, and the observer registered in initViewModel() fills the count label
 * and the list when the request succeeds. Tapping a shipment opens its tracking screen.
 */
package com.lorlara.srxsc.ui.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.order.ExpressListAdapter
import com.lorlara.srxsc.entity.order.Express
import com.lorlara.srxsc.entity.order.ExpressListResponse
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.v2.ui.logistics.OrderShippingActivityNew
import com.lorlara.srxsc.vm.OrderViewModel

class OrderShippingListActivity : ViewModelActivity<OrderViewModel>(R.layout.activity_express_list) {

	companion object {
		private const val EXTRA_ID = "id"
		fun start(context: Context, orderId: String) {
			val intent =
				Intent(context, OrderShippingListActivity::class.java).putExtra(EXTRA_ID, orderId)
					.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
			// A non-Activity context has no task to launch into, so NEW_TASK is needed there,
			// while SINGLE_TOP reuses an instance already on top.
			if (context !is Activity) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			}
			context.startActivity(intent)
		}
	}

	private val listAdapter = ExpressListAdapter()
	override fun statusTitleBar(): View? = findViewById<TitleBar>(R.id.titleList)

	override fun setViewModel(): OrderViewModel =
		ViewModelProvider(
			this,
			ViewModelProvider.AndroidViewModelFactory(application)
		).get(OrderViewModel::class.java)

	override fun initData() {
		val orderId = intent.getStringExtra(EXTRA_ID)
		// A null, empty or "0" id sends no request, which leaves the adapter with no data.
		if (!orderId.isNullOrEmpty() && orderId != "0") {
			viewModel.expressList(orderId)
		}
	}

	override fun initUI() {

		findViewById<RecyclerView>(R.id.rvList).adapter = listAdapter

		val emptyView = layoutInflater.inflate(R.layout.layout_empty_data, null)
		emptyView.findViewById<TextView>(R.id.tvEmpty).apply {
			text = "暂无物流信息"
			drawableTop(R.mipmap.ic_search_empty)
		}

		listAdapter.setEmptyView(emptyView)

		listAdapter.setOnItemClickListener { adapter, view, position ->
			val express = listAdapter.data[position] as Express

			// A null or blank express_sn ends the click without opening anything.
			if (express.express_sn.isNullOrBlank()) {
				return@setOnItemClickListener
			}
			OrderShippingActivityNew.start(
				this@OrderShippingListActivity,
				express.express_sn
			)
		}
	}

	override fun initViewModel() {
		viewModel.expressListLiveData.observe(this) {
			// Non-success statuses are ignored, so the count label and list keep their previous
			// contents.
			if (it.status == HttpResponseStatus.Status.SUCCESS) {
				(it.response as ExpressListResponse?)?.apply {
					// A missing data block leaves both the count and the list untouched.
					data?.run {
						findViewById<TextView>(R.id.tvCount).text =
							getString(R.string.express_count_format, num)

						listAdapter.setNewData(list?.toMutableList())
					}

				}
			}
		}
	}
}
