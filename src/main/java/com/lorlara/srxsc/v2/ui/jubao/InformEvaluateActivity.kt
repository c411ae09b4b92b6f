/*
 * Lets the user file a report against a shop with a text reason and picked images, then sends it
 * through EvaluateViewModel. open() packs the target, id, title and shop display data into the
 * intent; initData reads them back into fields, and initUI wires the image grid, the picker and
 * the submit button. Picked paths come back in onActivityResult and are appended to uiImageList,
 * which the grid adapter mirrors, while uiImageListSize tracks its size to limit further picks.
 * Submitting shows a loading dialog that the complaintSubmitLiveData observer in initViewModel
 * hides, moving on to the success screen when a non-null response arrives.
 */
package com.lorlara.srxsc.v2.ui.jubao

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.widget.TitleBar
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.UploadUIEntity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.MatisseUtils
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.ui.comment.NewUploadImageAdapter
import com.lorlara.srxsc.v2.ui.order.NewRefreshEvent
import com.lorlara.srxsc.vm.EvaluateViewModel
import com.lorlara.srxsc.widget.dialog.NoramlCenterDialog
import com.zhihu.matisse.Matisse
import razerdp.util.KeyboardUtils

class InformEvaluateActivity : ViewModelActivity<EvaluateViewModel>(R.layout.activity_evaluate_inform) {

    companion object {
        const val EXTRA_COMPLAINT_TARGET = "complaint_target"
        const val EXTRA_PARAM_ID = "param_id"
        const val EXTRA_COMPLAINT_TITLE = "complaint_title"

        /**
         * Starts the screen with the report fields and the shop name and image as extras; shopName
         * and shopImg use literal keys that initData reads back with the same strings.
         */
        fun open(
            activity: Activity,
            complaint_target: String,
            param_id: String,
            complaint_title: String,
            shopName: String,
            shopImg: String,
        ) {
            val intent =
                Intent(activity, InformEvaluateActivity::class.java).putExtra(EXTRA_COMPLAINT_TARGET, complaint_target)
                    .putExtra(EXTRA_PARAM_ID, param_id).putExtra(EXTRA_COMPLAINT_TITLE, complaint_title).putExtra(
                        "shopName",
                        shopName
                    ).putExtra("shopImg", shopImg)
            activity.startActivity(singleTop(intent))
        }
    }

    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleOrderEvaluate)
    }

    /**
     * The 9 passed here matches the 9 from which the picker calls subtract the current image
     * count.
     */
    private val imageViewAdapter by lazy { NewUploadImageAdapter(9) }
    /**
     * Kept equal to uiImageList.size after every add or delete; the picker calls pass 9 minus this
     * as their count, so 4 picked images leave 5.
     */
    var uiImageListSize = 0
    /**
     * Code of the latest picker launch; onActivityResult ignores results whose code differs, so
     * only the newest request is applied.
     */
    var requestCode = 1000

    /**
     * Filled from the intent in initData, which runs before any submit can read them.
     */
    private var complaint_target=""
    private var param_id=""
    private var complaint_title=""

    private var shopName=""
    private var shopImg=""

    /**
     * Built through a provider scoped to this activity, so the same view model and its LiveData
     * are reused across configuration changes.
     */
    override fun setViewModel(): EvaluateViewModel {
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        return ViewModelProvider(this, factory).get(EvaluateViewModel::class.java)
    }

    override fun initUI() {

        findViewById<RecyclerView>(R.id.rvEvaluate).apply {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(GridItemDecoration(0, ScreenUtil.dip(context, 10)))
            adapter = imageViewAdapter
        }

        imageViewAdapter.addChildClickViewIds(R.id.ivDelete)
        imageViewAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivDelete) {
                if (position == 0) {
                    hasVideo = false
                }
                // Removes the entry at the tapped row, then pushes the list to the adapter again
                // so the grid and the list stay in step.
                uiImageList.removeAt(position)
                uiImageListSize = uiImageList.size
                imageViewAdapter.setData(uiImageList)
            }
        }

        // Only the add tile opens the picker; taps on picked images do nothing.
        imageViewAdapter.setOnItemClickListener { _, _, position ->
            if ((imageViewAdapter.data[position] as UploadUIEntity).itemType == UploadUIEntity.TYPE_ADD) {
                if (KeyboardUtils.isOpen()) {
                    KeyboardUtils.close(findViewById<EditText>(R.id.etEvaluate))
                }
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, {
                    // Encodes the tapped position into the code, so position 3 gives 1003; because
                    // 1003 / 1000 is 1, onActivityResult still takes the append branch.
                    requestCode = 1000 + position
                    MatisseUtils.selectPicture(this, requestCode, 9 - uiImageListSize)
                }) {
                    toast(getString(R.string.read_permission_deny))
                }
            }
        }

        findViewById<TextView>(R.id.tvOrderEvaluateConfirm).setOnClickListener {
            val evaluateContent = findViewById<EditText>(R.id.etEvaluate).text.toString().trim()
            // The text may be blank when at least one image is picked; only a report with both
            // empty is rejected.
            val isContentEmpty = TextUtils.isEmpty(evaluateContent)
            if (isContentEmpty) {
                if (uiImageList.isEmpty()) {
                    showToast("请填写举报原因或上传图片", this)
                    return@setOnClickListener
                }
            }
            showDialogLoadingView("正在上传数据中...")


            // The first field is passed empty here; the trimmed text and the three intent values
            // fill the rest.
            val complaintEvaluateParamsEntity = ComplaintEvaluateParamsEntity(
                "", evaluateContent,
                complaint_target,param_id,complaint_title
            )

            // Without images the complaint is submitted directly; otherwise the view model
            // receives the images to upload along with the params.
            if (uiImageList.isEmpty()) {
                viewModel.submitComplaint(complaintEvaluateParamsEntity)
            } else {
                viewModel.uploadComplaintPictureNew(
                    complaintEvaluateParamsEntity, uiImageList
                )
            }



        }

        // Swaps the placeholder label for the editable field, focuses it and opens the keyboard.
        findViewById<TextView>(R.id.tvCommentEdit).setOnClickListener {
            findViewById<TextView>(R.id.tvCommentEdit).visibility = View.GONE
            findViewById<EditText>(R.id.etEvaluate).visibility = View.VISIBLE
            findViewById<EditText>(R.id.etEvaluate).requestFocus()
            KeyboardUtils.open(findViewById<EditText>(R.id.etEvaluate))
        }

        findViewById<LinearLayout>(R.id.llCamera).setOnClickListener {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, {
                // Resets the code to 1000 so the picked paths are appended to the list.
                requestCode = 1000
                MatisseUtils.selectPicture(this, requestCode, 9 - uiImageListSize)
            }) {
                toast(getString(R.string.read_permission_deny))
            }
        }
    }

    override fun initData() {

        // A missing target or id defaults to "0", while a missing title, shop name or image
        // defaults to empty.
        complaint_target=intent.getStringExtra(EXTRA_COMPLAINT_TARGET)?:"0"
        param_id=intent.getStringExtra(EXTRA_PARAM_ID)?:"0"
        complaint_title=intent.getStringExtra(EXTRA_COMPLAINT_TITLE)?:""

        shopName=intent.getStringExtra("shopName")?:""
        shopImg=intent.getStringExtra("shopImg")?:""

        ImageUtils.loadRoundCornerImage(
            this,
            findViewById<ImageView>(R.id.ivEvaluateProduct),
            shopImg
        )
        findViewById<TextView>(R.id.tvProductName).text=shopName
    }

    override fun initViewModel() {
        // handlerResponseStatus runs first for every status; the loading dialog shown by the
        // submit button is hidden on both success and failure, and any other status leaves it up.
        viewModel.complaintSubmitLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    hideDialogLoadingView()
                    // The success screen opens and this one finishes only when the response body
                    // is non-null.
                    it.response?.apply {
                        JuBaoSuccessActivity.start(this@InformEvaluateActivity)
                        finish()
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    hideDialogLoadingView()
                }
                else -> {
                }
            }
        }

    }

    /**
     * Backing list of picked images; the adapter gets it again through setData after each change.
     */
    private val uiImageList: MutableList<UploadUIEntity> = ArrayList()
    private val mJuBaoDialog by lazy {
        NoramlCenterDialog(this){
            RxBus.post(NewRefreshEvent(1))
            finish()
        }
    }

    private var hasVideo = false
    /**
     * Acts only on an OK result whose code matches the latest launch, and only when the picker
     * returned at least one path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            val images = Matisse.obtainPathResult(data)
            if (images.isNotEmpty()) {
                when (requestCode / 1000) {
                    // Codes 1000 to 1999 land here: the new paths are appended after the existing
                    // ones, the grid replaces the camera button, and the count and adapter are
                    // refreshed.
                    1 -> {
                        val uploadList: MutableList<UploadUIEntity> = mutableListOf()
                        images.forEach {
                            uploadList.add(UploadUIEntity(it))
                        }
                        findViewById<RecyclerView>(R.id.rvEvaluate).apply {
                            visibility = View.VISIBLE
                        }
                        findViewById<LinearLayout>(R.id.llCamera).visibility = View.GONE
                        uiImageList.addAll(uploadList)
                        uiImageListSize = uiImageList.size
                        imageViewAdapter.setData(uiImageList)
                    }
                    2 -> {
                        val realEditNum = requestCode - 200 - (requestCode - 2000) / 10 * 10
                        var uiEntity = UploadUIEntity(images[0])
                        uiImageList[realEditNum] = uiEntity
                    }
                }

            }

        }
    }


}
