/*
 * Shows one evaluation row per item of an order, lets the user rate it, describe it and attach up
 * to nine images, then submits the whole evaluation. The order id arrives as an extra, and
 * initData loads the detail through EvaluateViewModel. The observer then hands the loaded data
 * list to the adapter. Adapter callbacks edit the entities inside evaluateDetailLiveData's current
 * value in place and refresh one row. Picked images come back through onActivityResult, routed by
 * the encoded requestCode field, and a successful submit posts a refresh event for the order
 * lists.
 */
package com.lorlara.srxsc.ui.order

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus.Status
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.order.OnEvaluateItemCallback
import com.lorlara.srxsc.adapter.order.OrderEvaluateAdapter
import com.lorlara.srxsc.entity.order.UploadUIEntity
import com.lorlara.srxsc.utils.MatisseUtils
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.vm.EvaluateViewModel
import com.zhihu.matisse.Matisse

class OrderEvaluateActivity : ViewModelActivity<EvaluateViewModel>(R.layout.activity_order_evaluate) {
    override fun statusTitleBar(): View = findViewById<TitleBar>(R.id.titleOrderEvaluate)

    override fun setViewModel(): EvaluateViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(EvaluateViewModel::class.java)

    // 1000 + parentIndex: add images; 2000 + parentIndex * 10 + imageIndex: replace one image
    private var requestCode = 1000
    private val evaluateAdapter:OrderEvaluateAdapter = OrderEvaluateAdapter()
    override fun initUI() {
        // Change animations are turned off so that the frequent notifyItemChanged calls below
        // rebind a row without the default crossfade flicker.
        findViewById<RecyclerView>(R.id.rvOrderEvaluate).apply {
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(context)
            adapter = evaluateAdapter
        }
        findViewById<TextView>(R.id.tvOrderEvaluateConfirm).setOnClickListener {
            // A missing extra yields id 0, the same fallback that initData uses.
            viewModel.submitEvaluate(intent.getLongExtra(EXTRA_ID, 0))
        }
        evaluateAdapter.callback = object :OnEvaluateItemCallback {
            override fun addImage(parentIndex: Int, imageCount: Int) {
                // The Matisse picker opens only after read permission is granted. Its limit is 9
                // minus the images already attached, so a row with 6 images may add 3.
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, {
                    requestCode = parentIndex + 1000
                    MatisseUtils.selectPicture(this@OrderEvaluateActivity, requestCode, 9 - imageCount)
                }, {
                    toast(getString(R.string.read_permission_deny))
                })
            }

            // The image is removed from the loaded data in place; if the detail has not loaded
            // yet, the call does nothing.
            override fun deleteImage(parentIndex: Int, imageIndex: Int) {
                viewModel.evaluateDetailLiveData.value?.response?.data?.let {
                    it[parentIndex].uiImageList.removeAt(imageIndex)
                    evaluateAdapter.notifyItemChanged(parentIndex)
                }
            }

            // Text and rank edits only update the entity, and no adapter notification follows.
            override fun descChange(parentIndex: Int, content: String) {
                viewModel.evaluateDetailLiveData.value?.response?.data?.let {
                    it[parentIndex].content = content
                }
            }

            override fun rankChange(parentIndex: Int, rank: String) {
                viewModel.evaluateDetailLiveData.value?.response?.data?.let {
                    it[parentIndex].goodsRank = rank
                }
            }

            override fun selectImage(parentIndex: Int, imageIndex: Int) {
                // For example, row 3 and image 4 give 2034, which onActivityResult splits back
                // apart. The scheme holds only while imageIndex stays below 10, which a nine-image
                // limit keeps.
                requestCode = 2000 + parentIndex * 10 + imageIndex
                MatisseUtils.selectPicture(this@OrderEvaluateActivity, requestCode, 1)
            }
        }
    }

    override fun initData() {
        viewModel.evaluateDetail(intent.getLongExtra(EXTRA_ID, 0))
    }

    override fun initViewModel() {
        // Every status goes through handlerResponseStatus first, and only SUCCESS with a non-null
        // data list reaches the adapter.
        viewModel.evaluateDetailLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
               Status.SUCCESS -> {
                   it.response?.data?.let { orders ->
                       evaluateAdapter.setNewData(orders)
                   }
               }
                else -> {}
            }
        }

        viewModel.evaluateSubmitLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                Status.SUCCESS -> {
                    // Listeners for OrderListRefreshEvent receive the ALL and COMPLETE types over
                    // RxBus and can reload those lists.
                    RxBus.post(OrderListRefreshEvent(listOf(Type.ALL, Type.COMPLETE)))
                    toast(getString(R.string.evaluate_success))
                }
                else -> {}
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result of the latest request is handled, because each addImage or selectImage
        // call overwrites requestCode.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            val selectImage = Matisse.obtainPathResult(data)
            if (selectImage.isNotEmpty()) {
                viewModel.evaluateDetailLiveData.value?.response?.data?.let {
                    // The thousands digit picks the action: 1 appends every picked path to the
                    // row, and 2 replaces a single image.
                    when(requestCode / 1000) {
                       1 -> {
                           val parentIndex = requestCode - 1000
                           val list: ArrayList<UploadUIEntity> = arrayListOf()
                           selectImage.forEach { path ->
                               list.add(UploadUIEntity(path))
                           }
                           viewModel.evaluateDetailLiveData.value?.response?.data?.let { eva ->
                               eva[parentIndex].uiImageList.addAll(list)
                           }
                           evaluateAdapter.notifyItemChanged(parentIndex)
                       }
                       2 -> {
                           // For 2034, (2034 - 2000) / 10 = 3 is the row, and 2034 - 2000 - 30 = 4
                           // is the image.
                           val parentIndex = (requestCode - 2000)  / 10
                           val imageIndex = requestCode - 2000 - parentIndex * 10
                           val single = UploadUIEntity(selectImage[0])
                           viewModel.evaluateDetailLiveData.value?.response?.data?.let {
                               it[parentIndex].uiImageList[imageIndex] = single
                           }
                           evaluateAdapter.notifyItemChanged(parentIndex)
                       }
                    }

                }
            }
        }
    }

    companion object {
        private const val EXTRA_ID: String = "orderId"

        /**
         * Starts the screen for one order id, with the intent passed through singleTop().
         */
        fun open(activity: Activity, id: Long) {
            val intent = Intent(activity, OrderEvaluateActivity::class.java).putExtra(EXTRA_ID, id)
            activity.startActivity(intent.singleTop())
        }
    }
}
