/*
 * Lets the user append a follow-up to an existing product review, made of text plus picked images
 * or a single video. initData reads the comment and goods ids from the launch intent and asks
 * EvaluateViewModel for the review page; that observer fills the product header and records how
 * many images and videos the review already has. A pick goes from the popup through a storage
 * permission request into Matisse. onActivityResult turns the returned paths into UploadUIEntity
 * items held in uiImageList and copied into the view model's goods_info lists, while the counters
 * limit later picks. Confirm submits the text, and on success the screen posts refresh events and
 * closes.
 */
package com.lorlara.srxsc.v2.ui.comment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.RefreshCommentListEvent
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
import com.lorlara.srxsc.vm.EvaluateViewModel
import com.zhihu.matisse.Matisse
import java.io.File
import razerdp.util.KeyboardUtils

class NewOrderAppendEvaluateActivity :
    ViewModelActivity<EvaluateViewModel>(R.layout.activity_order_evaluate_append_new) {

    companion object {
        const val EXTRA_COMMENT_ID = "commentId"
        const val EXTRA_GOODS_ID = "orderGoodsId"
        /**
         * Puts both ids into the intent as Long extras; initData reads them back with a default of
         * 0.
         */
        fun open(activity: Activity, commentId: Long, goodsId: Long) {
            val intent = Intent(activity, NewOrderAppendEvaluateActivity::class.java)
                .putExtra(EXTRA_COMMENT_ID, commentId)
                .putExtra(EXTRA_GOODS_ID, goodsId)

            activity.startActivity(singleTop(intent))
        }
    }

    override fun statusTitleBar(): View = findViewById<TitleBar>(R.id.titleOrderEvaluate)

    private var commentId: Long = 0
    private var goodsId: Long = 0

    /**
     * True once a video has been added in this session; it blocks a second video pick.
     */
    private var hasVideo = false
    /**
     * Number of images the review already has, from image_num in the detail response; it is 0
     * until that response arrives.
     */
    private var imageNum = 0
    /**
     * Count of attachments added in this session, with a chosen video counted as one slot.
     */
    private var uiImageListSize = 0
    /**
     * Number of videos the review already has, from video_num; any value above 0 forbids picking
     * another video.
     */
    private var videoNum = 0

    private val imageViewAdapter: NewUploadImageAdapter by lazy { NewUploadImageAdapter(9) }

    override fun setViewModel(): EvaluateViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(EvaluateViewModel::class.java)
    }


    override fun initUI() {
        findViewById<RecyclerView>(R.id.rvEvaluate).run {
            // Three-column grid with 10dp spacing.
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(
                GridItemDecoration(
                    0,
                    ScreenUtil.dip(context, 10)
                )
            )
            adapter = imageViewAdapter.apply {
                addChildClickViewIds(R.id.ivDelete)
                setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.ivDelete -> {
                            // A picked video is always inserted at index 0, so deleting position 0
                            // clears the video flag.
                            if (position == 0) hasVideo = false
                            val removed = uiImageList.removeAt(position)
                            // The removed entry may be an image or a video, so it is removed from
                            // both of the view model's lists.
                            viewModel.evaluateAppendDetailLiveDataNew.value?.response?.data?.goods_info?.let { it.uiImageList.remove(removed); it.uiVideoList.remove(removed) }
                            uiImageListSize = uiImageList.size
                            setData(uiImageList)
                        }
                    }
                }
                setOnItemClickListener { _, _, position ->
                    if (data[position].itemType == UploadUIEntity.TYPE_ADD) {
                        if (KeyboardUtils.isOpen()) {
                            KeyboardUtils.close(findViewById<EditText>(R.id.etEvaluate))
                        }
                        uploadVideoImagePopupWindow.showPopupWindow()
                    }
                }
            }
        }

        findViewById<TextView>(R.id.tvOrderEvaluateConfirm).setOnClickListener {
            val content = findViewById<EditText>(R.id.etEvaluate).text.toString().trim()
            // Submitting is refused only when the text and the attachment list are both empty.
            // Either one alone is enough.
            if (TextUtils.isEmpty(content) && uiImageList.isEmpty()) {
                showToast("请填写评价或上传图片/视频", this)
                return@setOnClickListener
            }
            showDialogLoadingView("正在上传数据中...")
            // Only the id and the text are passed here. The attachments live in the view model's
            // goods_info lists, which this activity keeps in step.
            viewModel.submitAppendComment(commentId, content)
        }

        findViewById<TextView>(R.id.tvCommentEdit).setOnClickListener {
            findViewById<TextView>(R.id.tvCommentEdit).visibility = View.GONE
            findViewById<EditText>(R.id.etEvaluate).visibility = View.VISIBLE
            findViewById<EditText>(R.id.etEvaluate).requestFocus()
            KeyboardUtils.open(findViewById<EditText>(R.id.etEvaluate))
        }

        findViewById<LinearLayout>(R.id.llCamera).setOnClickListener {
            uploadVideoImagePopupWindow.showPopupWindow()
        }

    }

    /**
     * Request code of the last launched pick. onActivityResult ignores any other code, and its
     * thousands digit chooses the branch: 1000 for pictures, 3000 for video.
     */
    private var requestCode: Int = 1000
    /**
     * Attachments in display order, with the video first when one is present. The adapter is
     * refreshed from this list.
     */
    private val uiImageList: MutableList<UploadUIEntity> = mutableListOf()

    private val uploadVideoImagePopupWindow: UploadVideoImagePopupWindow by lazy {
        UploadVideoImagePopupWindow(this) { position ->
            when (position) {
                0 -> {
                    // videoNum covers videos already on the review, while hasVideo covers one
                    // picked on this screen. Either case stops the pick before the permission
                    // request.
                    if (videoNum > 0) {
                        toast("该商品评价已有视频，不能再选视频")
                        return@UploadVideoImagePopupWindow
                    }
                    if (hasVideo) {
                        toast("视频只能选一个，你已选一个视频了，不能再选视频了")
                        return@UploadVideoImagePopupWindow
                    }
                    requestPermission(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        {
                            requestCode = 3000
                            // At most one video can be chosen per pick.
                            MatisseUtils.selectVideo(this, requestCode, 1)
                        },
                        { toast(getString(R.string.read_permission_deny)) }
                    )
                }

                1 -> {
                    requestPermission(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        {
                            requestCode = 1000
                            // The remaining picture quota is 9 minus the number of attachments
                            // added so far minus the images already on the comment. For example, with
                            // image_num 2 and a previous pick of 3, up to 4 more can be chosen.
                            MatisseUtils.selectPicture(this, requestCode, 9 - uiImageListSize-imageNum)
                        },
                        { toast(getString(R.string.read_permission_deny)) }
                    )
                }

            }
        }
    }

    override fun initData() {
        // A missing extra gives 0, which is then passed to the page request as is.
        commentId = intent.getLongExtra(EXTRA_COMMENT_ID, 0)
        goodsId = intent.getLongExtra(EXTRA_GOODS_ID, 0)
        viewModel.evaluateReviewPage(commentId, goodsId)
    }

    override fun initViewModel() {
        viewModel.evaluateAppendDetailLiveDataNew.observe(this, Observer { result ->
            handlerResponseStatus(result.status, result.statusTip)
            // Only SUCCESS fills the screen. FAILURE just prints the exception after the shared
            // status handling.
            when (result.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    result.response?.data?.let { data ->
                        data.goods_info?.let {
                            ImageUtils.loadRoundCornerImage(
                                this,
                                findViewById<ImageView>(R.id.ivEvaluateProduct),
                                it.image
                            )
                            findViewById<TextView>(R.id.tvProductName).text = it.goods_name
                            findViewById<TextView>(R.id.tvProductSpecification).text =
                                if (TextUtils.isEmpty(it.spec_key_name)) "默认规格" else it.spec_key_name
                        }
                        // A null count from the server is treated as 0, so no limit comes from it.
                        videoNum = data.video_num?:0
                        imageNum = data.image_num?:0

                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    result.exception?.printStackTrace()
                }
                else -> {}
            }
        })

        viewModel.evaluateReviewSubmitLiveDataNew.observe(this, Observer { result ->
            handlerResponseStatus(result.status, result.statusTip)
            when (result.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    hideDialogLoadingView()
                    // The server message is shown when present; otherwise a default success text
                    // is shown.
                    result.response?.let { showToast(it.msg ?: "评价成功", this) }

                    RxBus.post(RefreshCommentListEvent())
                    RxBus.post(RefreshCommentListEvent())

                    // The screen closes only after a successful submit. On failure the loading
                    // dialog is hidden and the user stays on this screen.
                    finish()
                }
                HttpResponseStatus.Status.FAILURE -> {
                    hideDialogLoadingView()
                }
                else -> {}
            }
        })
        viewModel.videoUploadLiveData.observe(this, Observer {
            it.data?.let {
                showToast("上传视频失败", this)
                hideDialogLoadingView()
            }
        })
    }

    /**
     * Returns the length in whole seconds. The metadata gives milliseconds, and integer division
     * truncates, so 15999 ms becomes 15. Any exception, including a missing duration that fails
     * parseInt, returns 0.
     */
    fun getVideoDuration(filePath: String): Int {
        return try {
            val mmr = MediaMetadataRetriever()
            mmr.setDataSource(filePath)
            Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))/1000//秒

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            0
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick changes nothing.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Matches only the code of the most recent launch, stored in the field.
            this.requestCode -> {
                val selectedList = Matisse.obtainPathResult(data)
                if (selectedList.isEmpty()) return

                // Results that arrive before the detail response has loaded are dropped, because
                // the view model's lists cannot be updated yet.
                val list = viewModel.evaluateAppendDetailLiveDataNew.value?.response?.data ?: return
                when (requestCode / 1000) {
                    1 -> {
                        val selectList = ArrayList<UploadUIEntity>()
                        for (path in selectedList) {
                            selectList.add(UploadUIEntity(path))
                        }
                        // The first attachment swaps the camera placeholder for the grid.
                        findViewById<RecyclerView>(R.id.rvEvaluate).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.llCamera).visibility = View.GONE

                        viewModel.evaluateAppendDetailLiveDataNew.value?.response?.data?.let {
                            it.goods_info?.uiImageList?.addAll(selectList)
                        }
                        // The same entity objects go into both lists, so the delete handler can
                        // remove them from the view model's lists by reference.
                        uiImageList.addAll(selectList)
                        // This stores the running total of added attachments. The quota above is
                        // based on this value.
                        uiImageListSize = uiImageList.size
                        imageViewAdapter.setData(uiImageList)
                    }
                    2 -> {
                        // Replaces one existing entry with the first picked path, at the same
                        // index in both lists.
                        val selectUIEntity = UploadUIEntity(selectedList[0])
                        // image index derived from the request code
                        val position = this.requestCode - 200 - (requestCode - 2000) / 10 * 10
                        viewModel.evaluateAppendDetailLiveDataNew.value?.response?.data?.let {
                            it.goods_info?.uiImageList?.set(position, selectUIEntity)
                        }
                        uiImageList.set(position, selectUIEntity)
                    }
                    3 -> {
                        var selectListsize = 0.toLong()
                        var duration=0
                        val selectList = ArrayList<UploadUIEntity>()
                        // The size and duration are overwritten on each pass, so only the last
                        // path is checked; the video pick allows just one path.
                        for (path in selectedList){
                            selectList.add(UploadUIEntity(path))
                             selectListsize = File(path).length()
                            duration=getVideoDuration(path)
                        }
                        // The check runs on whole seconds, so a 15.9 s clip passes and a 16 s clip
                        // is rejected.
                        if (duration > 15) {
                            showToast("上传视频不能超过15秒，请重新选", this)
                            return
                        }
                        // The size limit is 32 × 1024 × 1024 = 33,554,432 bytes.
                        if (selectListsize > 32 *1024*1024) {
                            showToast("上传视频不能超过15秒，请重新选", this)
                            return
                        }

                        findViewById<RecyclerView>(R.id.rvEvaluate).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.llCamera).visibility = View.GONE
                        viewModel.evaluateAppendDetailLiveDataNew.value?.response?.data?.let {
                            it.goods_info?.uiVideoList?.addAll(selectList)
                        }
                        // After a video is picked, this becomes the total attachment count. The
                        // next picture quota then counts the video as one slot.
                        uiImageListSize = uiImageList.size + if (selectList.isNotEmpty()) 1 else 0
                        if (selectList.isNotEmpty()) {
                            hasVideo = true
                            // The video goes first in the list; the delete handler depends on
                            // this.
                            uiImageList.add(0, selectList[0])
                        }

                        imageViewAdapter.setData(uiImageList)
                    }
                }
            }
        }
    }
}
