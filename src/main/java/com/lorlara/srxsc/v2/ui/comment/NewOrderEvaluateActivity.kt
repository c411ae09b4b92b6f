/*
 * Collects a rating for one ordered item and submits it. `open` starts the screen with an order id
 * and a goods id. `initData` seeds five unlit stars per rating row and asks the view model for the
 * evaluation detail. The observers in `initViewModel` fill the product header, points hint and
 * preset labels, and they handle the submit result. Pictures or one video are picked through a
 * popup that launches Matisse under a stored request code, and `onActivityResult` routes the
 * picked paths by that code. Picked media are kept in `uiImageList`, the grid adapter and the
 * detail's `goods_info` image and video lists, so additions and deletions update all of them
 * together.
 */
package com.lorlara.srxsc.v2.ui.comment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lorlara.lib.base.RefreshCommentListEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.lib.widget.TitleBar
import com.lorlara.lib.widget.decoration.GridItemDecoration
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.UploadUIEntity
import com.lorlara.srxsc.ui.order.OrderListRefreshEvent
import com.lorlara.srxsc.ui.order.Type
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.MatisseUtils
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.ui.order.NewRefreshEvent
import com.lorlara.srxsc.vm.EvaluateViewModel
import com.zhihu.matisse.Matisse
import java.io.File
import razerdp.util.KeyboardUtils

class NewOrderEvaluateActivity : ViewModelActivity<EvaluateViewModel>(R.layout.activity_order_evaluate_new) {
    /**
     * Adapter for the media grid, built with 9, the same cap that the picture picker subtracts the
     * current item count from.
     */
    private val imageViewAdapter by lazy {
        NewUploadImageAdapter(9)
    }

    private val productStarAdapter by lazy {
        NewProductStarAdapter()
    }
    private val serverStarAdapter by lazy {
        NewProductStarAdapter()
    }
    /**
     * Star counts recomputed from the star adapters after every tap; a count of 0 means unrated
     * and blocks submission.
     */
    private var productStarNumber = 0
    private var serverStarNumber = 0
    private val labelAdapter by lazy {
        NewProductLabelAdapter()
    }
    /**
     * Picked media in display order, with a picked video inserted at index 0; each change is
     * mirrored into `goods_info` and pushed to `imageViewAdapter`.
     */
    private val uiImageList = mutableListOf<UploadUIEntity>()
    private var orderId = 0L
    private var goodsId = 0L
    /**
     * Cached size of `uiImageList`, used to limit how many more pictures the picker may return.
     */
    var uiImageListSize = 0
    /**
     * Code of the picker launched most recently; `onActivityResult` accepts only a result carrying
     * this code, and its thousands digit selects the handling branch.
     */
    var requestCode = 1000
    /**
     * Prevents picking a second video; set when a video is added and cleared when the item at
     * position 0 is deleted.
     */
    private var hasVideo = false
    /**
     * Shown after a submit that earns points; its callback finishes the activity.
     */
    private val pointsRewardDialog by lazy {
        EvaluationPointsRewardDialog(this) {
            finish()
        }
    }

    /**
     * Option 0 picks one video and option 1 picks pictures; both first request read-storage
     * permission, and both store `requestCode` before launching so the result can be matched
     * later.
     */
    private val uploadVideoImagePopupWindow by lazy {
        UploadVideoImagePopupWindow(this) {
            when (it) {
                0 -> {
                    if (hasVideo) {
                        toast("视频只能选一个，你已选一个视频了，不能再选视频了")
                    } else {
                        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                            {
                                requestCode = 3000
                                MatisseUtils.selectVideo(this, requestCode, 1)
                            },
                            {
                                toast(getString(R.string.read_permission_deny))
                            })

                    }

                }
                1 -> {
                    requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        {
                            requestCode = 1000
                            // With 4 items already listed, for example, the picker allows 9 - 4 =
                            // 5 more.
                            MatisseUtils.selectPicture(this, requestCode, 9 - uiImageListSize)
                        },
                        {
                            toast(getString(R.string.read_permission_deny))
                        })

                }
            }
        }
    }

    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleOrderEvaluate)
    }

    override fun setViewModel(): EvaluateViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(
                application
            )
        ).get(EvaluateViewModel::class.java)

    }

    override fun initUI() {

        findViewById<RecyclerView>(R.id.recyclerProductStar).adapter = productStarAdapter
        findViewById<RecyclerView>(R.id.recyclerServerStar).adapter = serverStarAdapter
        // The preset labels wrap onto new rows and are aligned to the start.
        findViewById<RecyclerView>(R.id.recyclerEvaluateDefault).apply {
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
            adapter = labelAdapter
        }
        findViewById<RecyclerView>(R.id.rvEvaluate).apply {
            // Three columns, spaced 10dp apart through the item decoration.
            this.layoutManager = GridLayoutManager(context, 3)
            val itemDecoration = GridItemDecoration(
                0,
                ScreenUtil.dip(context, 10)
            )
            addItemDecoration(itemDecoration) //添加分隔线
            this.adapter = imageViewAdapter
        }
        imageViewAdapter.addChildClickViewIds(R.id.ivDelete)
        imageViewAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivDelete -> {
                    // Position 0 is where a picked video is inserted, so deleting that item frees
                    // the video slot.
                    if (position == 0) {
                        hasVideo = false
                    }
                    val removed = uiImageList.removeAt(position)
                    // `MutableList.remove` returns false for a list that does not hold the entity,
                    // so calling it on both the image and video lists removes the item from
                    // whichever one has it.
                    viewModel.evaluateDetailLiveDataNew.value?.response?.data?.goods_info?.let { it.uiImageList.remove(removed); it.uiVideoList.remove(removed) }
                    uiImageListSize = uiImageList.size
                    imageViewAdapter.setData(uiImageList)

                }
            }
        }


        imageViewAdapter.setOnItemClickListener { adapter, _, position ->
            if (imageViewAdapter.data[position].itemType == UploadUIEntity.TYPE_ADD) {
                if (KeyboardUtils.isOpen()) {
                    KeyboardUtils.close(findViewById<EditText>(R.id.etEvaluate))
                }
                uploadVideoImagePopupWindow.showPopupWindow()
            }
        }

        // A tap on a lit star clears it and every star after it, and a tap on an unlit star lights
        // it and every star before it. For example, with three lit, tapping index 1 leaves one
        // lit, and then tapping index 3 lights four, which shows the text for 4.
        productStarAdapter.setOnItemClickListener { adapter, view, position ->
            val isStar = productStarAdapter.data[position].isStar
            productStarAdapter.data.forEachIndexed { index, starBean ->
                if (isStar) {
                    if (position <= index) {
                        productStarAdapter.data[index].isStar = false
                    }
                } else {
                    if (position >= index) {
                        productStarAdapter.data[index].isStar = true
                    }
                }
            }
            productStarAdapter.notifyDataSetChanged()
            var starNumber = 0
            productStarAdapter.data.forEach {
                if (it.isStar) {
                    starNumber++
                }
            }
            productStarNumber = starNumber
            findViewById<TextView>(R.id.tvPComment).text = getStarComment(productStarNumber)
        }
        // Uses the same star rule as the product row, but stores the count in `serverStarNumber`
        // and labels `tvSComment`.
        serverStarAdapter.setOnItemClickListener { adapter, view, position ->
            val isStar = serverStarAdapter.data[position].isStar
            serverStarAdapter.data.forEachIndexed { index, starBean ->
                if (isStar) {
                    if (position <= index) {
                        serverStarAdapter.data[index].isStar = false
                    }
                } else {
                    if (position >= index) {
                        serverStarAdapter.data[index].isStar = true
                    }
                }
            }
            serverStarAdapter.notifyDataSetChanged()
            var starNumber = 0
            serverStarAdapter.data.forEach {
                if (it.isStar) {
                    starNumber++
                }
            }
            serverStarNumber = starNumber
            findViewById<TextView>(R.id.tvSComment).text = getStarComment(serverStarNumber)
        }

        // Toggles the label's selection. Only when the comment is still empty is the label's
        // content copied into it, with the edit field revealed, focused and given the keyboard;
        // existing text is never overwritten.
        labelAdapter.setOnItemClickListener { adapter, view, position ->
            val select = labelAdapter.data[position].isSelect
            labelAdapter.data[position].isSelect = !select
            val editText = findViewById<EditText>(R.id.etEvaluate).text
            if (editText.isEmpty()) {
                val content = labelAdapter.data[position].content
                if (content != null) {
                    findViewById<EditText>(R.id.etEvaluate).setText(content)
                    findViewById<TextView>(R.id.tvCommentEdit).visibility = View.GONE
                    findViewById<EditText>(R.id.etEvaluate).visibility = View.VISIBLE
                    findViewById<EditText>(R.id.etEvaluate).requestFocus()
                    KeyboardUtils.open(findViewById<EditText>(R.id.etEvaluate))
                }
            }
            labelAdapter.notifyItemChanged(position)
        }
        findViewById<TextView>(R.id.tvOrderEvaluateConfirm).setOnClickListener {

            // Both ratings are checked before the loading dialog appears, so a rejected tap leaves
            // no dialog to hide.
            if (productStarNumber == 0) {
                showToast("商品评价至少打个星", this)
                return@setOnClickListener
            }
            if (serverStarNumber == 0) {
                showToast("服务评价至少打个星", this)
                return@setOnClickListener
            }
            val comment = findViewById<EditText>(R.id.etEvaluate).text.toString().trim()
            showDialogLoadingView("正在上传数据中...")
            // Ids of the selected labels are joined with commas; for example, ids 3 and 7 give
            // "3,7", and no selection gives an empty string.
            val evaluateDefaultIds = labelAdapter.data.mapNotNull {
                if (it.isSelect) {
                    "${it.evaluate_default_id}"
                } else {
                    null
                }
            }
            mevaluateDefaultId = evaluateDefaultIds.joinToString(",")
            // The result arrives through `evaluateSubmitLiveDataNew`, whose observer dismisses the
            // loading dialog.
            viewModel.submitCommentNew(orderId, comment, productStarNumber, serverStarNumber, "", mevaluateDefaultId)
        }
        // Tapping the placeholder swaps it for the edit field and opens the keyboard on it.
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

    override fun initData() {
        // A missing extra leaves the id at 0L.
        orderId = intent.getLongExtra(EXTRA_ID, 0L)
        goodsId = intent.getLongExtra(EXTRA_GOODS_ID, 0L)
        // Five entries per row; the star counts are derived from these lists, so their size sets
        // the maximum rating.
        for (i in 0 until 5) {
            productStarAdapter.addData(StarBean(false))
            serverStarAdapter.addData(StarBean(false))
        }
        viewModel.evaluateDetailNew(orderId.toString(), goodsId.toString())
    }

    override fun initViewModel() {
        // On success, fills the product image, name and spec, using a default-spec text when the
        // spec is empty. It also sets the points hint and replaces the label list.
        viewModel.evaluateDetailLiveDataNew.observe(this) { response ->
            handlerResponseStatus(response.status, response.statusTip)
            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    val data = response.response as? NewEvaluateResponse ?: return@observe
                    data.data?.run {
                        goods_info?.run {
                            ImageUtils.loadRoundCornerImage(
                                this@NewOrderEvaluateActivity,
                                findViewById<ImageView>(R.id.ivEvaluateProduct),
                                this.image
                            )
                            findViewById<TextView>(R.id.tvProductName).text = this.goods_name
                            findViewById<TextView>(R.id.tvProductSpecification).text =
                                if (TextUtils.isEmpty(spec_key_name)) {
                                    "默认规格"
                                } else {
                                    spec_key_name
                                }
                        }
                        // A nonzero score shows a hint with the points, a zero score hides the
                        // hint but keeps its space, and a null score leaves the view untouched.
                        eva_score?.let { eva_score ->
                            if (eva_score != 0) {
                                findViewById<TextView>(R.id.tvSellerShow).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tvSellerShow).text = "上传买家秀，可再获得${eva_score}积分"
                            } else {
                                findViewById<TextView>(R.id.tvSellerShow).visibility = View.INVISIBLE
                            }
                        }
                        labelAdapter.setNewInstance(evaluate_default?.toMutableList())
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    response.exception?.printStackTrace()
                }
                else -> {
                }
            }
        }
        // On success, posts refresh events for the order and comment lists, then reads the points.
        // A null, empty or "0" value shows the server message, or a fallback text, and finishes.
        // Any other value opens the reward dialog titled with that points string, and that dialog
        // finishes the activity through its callback.
        viewModel.evaluateSubmitLiveDataNew.observe(this) { response ->
            handlerResponseStatus(response.status, response.statusTip)
            when (response.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    hideDialogLoadingView()
                    val data = response.response as? SubmitBean ?: return@observe
                    RxBus.post(NewRefreshEvent(1))
                    RxBus.post(RefreshCommentListEvent())
                    RxBus.post(
                        OrderListRefreshEvent(
                            listOf(Type.ALL)
                        )
                    )
                    val points = data.data
                    if (points == null || TextUtils.isEmpty(points)) {
                        showToast(data.msg ?: "评价成功", this)
                        finish()
                    } else {
                        if (points == "0") {
                            showToast(data.msg ?: "评价成功", this)
                            finish()
                        } else {
                            pointsRewardDialog.show()
                            pointsRewardDialog.setPointsTitle(points)
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    hideDialogLoadingView()
                }
                else -> {
                }
            }
        }
        // Any emission carrying non-null data shows the video-upload-failed toast and dismisses
        // the loading dialog.
        viewModel.videoUploadLiveData.observe(this) { videoDataResponse ->
            if (videoDataResponse.data != null) {
                showToast("上传视频失败", this)
                hideDialogLoadingView()
            }
        }
    }


    /**
     * Returns whole seconds, because the millisecond metadata is divided by 1000 and truncated
     * (15999 ms gives 15). Any exception, including one from the `!!` on absent metadata, yields
     * 0.
     */
    fun getVideoDuration(filePath: String): Int {
        return try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(filePath)//在获取前，设置文件路径（应该只能是本地路径）
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt()/1000
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are ignored unless the user confirmed and the code matches the picker launched
        // last.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            val datas = Matisse.obtainPathResult(data)
            if (datas.isNotEmpty()) {
                // The thousands digit selects the branch: 1000 gives 1 (pictures) and 3000 gives 3
                // (video).
                val realReq = requestCode / 1000
                // Picks are handled only once the detail has loaded, because they are mirrored
                // into its `goods_info` lists.
                if (viewModel.evaluateDetailLiveDataNew.value?.response?.data != null) {
                    when (realReq) {
                        1 -> {
                            // Each picture path is wrapped in an entity, the grid replaces the
                            // camera button, and the new items are appended after the existing
                            // ones.
                            val list = mutableListOf<UploadUIEntity>()
                            datas.forEach {
                                list.add(UploadUIEntity(it))
                            }
                            findViewById<RecyclerView>(R.id.rvEvaluate).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.llCamera).visibility = View.GONE
                            viewModel.evaluateDetailLiveDataNew.value?.response?.data?.goods_info?.uiImageList?.addAll(list)
                            uiImageList.addAll(list)
                            uiImageListSize = uiImageList.size
                            imageViewAdapter.setData(uiImageList)

                        }
                        // Replaces the entity at a position derived from the request code, in both
                        // `goods_info` and `uiImageList`.
                        2 -> {
                            val position = requestCode - 200 - (requestCode - 2000) / 10 * 10

                            val uiImage = UploadUIEntity(datas[0])
                            viewModel.evaluateDetailLiveDataNew.value?.response?.data?.goods_info?.uiImageList?.set(position, uiImage)
                            uiImageList[position] = uiImage

                        }
                        // File size and duration are read for each picked path, and the check
                        // below uses the values from the last path read.
                        3 -> {
                            var file: File
                            var fileSize = 0L
                            var duration = 0
                            val list = mutableListOf<UploadUIEntity>()
                            datas.forEach {
                                list.add(UploadUIEntity(it))
                                file = File(it)
                                fileSize = file.length()
                                duration = getVideoDuration(it)
                            }
                            // Accepts at most 15 whole seconds and 32 MiB, which is 33,554,432
                            // bytes; otherwise nothing is added and a toast asks for another pick.
                            if (duration <= 15 && fileSize <= 32 * 1024 * 1024) {
                                findViewById<RecyclerView>(R.id.rvEvaluate).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id.llCamera).visibility = View.GONE
                                viewModel.evaluateDetailLiveDataNew.value?.response?.data?.goods_info?.uiVideoList?.addAll(list)
                                if (list.isNotEmpty()) {
                                    hasVideo = true
                                    // The video takes position 0, which the delete handler relies
                                    // on to reset `hasVideo`.
                                    uiImageList.add(0, list[0])
                                }
                                uiImageListSize = uiImageList.size
                                imageViewAdapter.setData(uiImageList)
                            } else {
                                showToast("上传视频不能超过15秒，请重新选", this)
                            }
                        }
                    }
                }


            }
        }
    }

    /**
     * Comma-joined ids of the selected labels, rebuilt on every submit tap.
     */
    private var mevaluateDefaultId = ""

    companion object {
        private const val EXTRA_ID = "orderId"
        private const val EXTRA_GOODS_ID = "orderGoodsId"

        /**
         * Passes both ids as long extras and starts the activity through `singleTop`.
         */
        public fun open(activity: Context, orderId: Long, goodsId: Long) {
            val intent = Intent(activity, NewOrderEvaluateActivity::class.java)
                .putExtra(EXTRA_ID, orderId)
                .putExtra(EXTRA_GOODS_ID, goodsId)
            activity.startActivity(intent.singleTop())
        }
    }

    /**
     * Maps a count of 5 down to 1 onto phrases ranging from very good to very poor; any other
     * count, including 0, gives an empty string.
     */
    fun getStarComment(starNumber: Int): String {

        return when (starNumber) {
            5 -> {
                "非常好!"
            }
            4 -> {
                "好!"
            }
            3 -> {
                "一般!"
            }
            2 -> {
                "差!"
            }
            1 -> {
                "非常差!"
            }
            else -> {
                ""
            }
        }
    }
}
