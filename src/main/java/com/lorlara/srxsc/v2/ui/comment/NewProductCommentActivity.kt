/*
 * Shows a product's reviews as a horizontal strip of labels and a paged review list, with filter
 * tabs, two sort options, pull-to-refresh and load-more. initData puts the product id from the
 * launching intent into the view model and asks for the first page. Every later request goes
 * through viewModel.productComments, passing a true or false first argument, the current sort and
 * the current filter. The fields typeEvaluate and sort are read by the click, refresh and
 * load-more handlers, so a load-more always keeps the active filter and order. A single observer
 * in initViewModel fills the counters and labels, and then either replaces the list or appends to
 * it.
 */
package com.lorlara.srxsc.v2.ui.comment

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltazo.mvvm.ext.util.toJson
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.CommentsData
import com.lorlara.srxsc.entity.product.ProductCommentBean
import com.lorlara.srxsc.entity.product.ProductCommentResponse
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.ui.bigvideoimage.BigVideoPictureActivity
import com.lorlara.srxsc.v2.ui.bigvideoimage.PlayVideoAct
import com.lorlara.srxsc.vm.CommentViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class NewProductCommentActivity :
    ViewModelActivity<CommentViewModel>(R.layout.activity_product_comment_new), View.OnClickListener {
    /**
     * The review filter sent with each request. onClick sets it to "all", "image", "additional",
     * "low" or "good".
     */
    private var typeEvaluate: String = "all"
    /**
     * The sort key sent with each request. It is either "rec_sort" or "time_sort", and is switched
     * by the two sort tabs in onClick.
     */
    private var sort: String = "rec_sort"
    /**
     * Both adapters are created lazily on first use in initUI and kept for the life of the
     * activity, so later data calls reach the same instances.
     */
    private val commentAdapter by lazy {
        NewMoreCommentAdapter()
    }
    private val commentLabelAdapter by lazy {
        NewProductDetailLabelAdapter()
    }

    /**
     * The factory gets the application, so the view model is built from it, and the provider is
     * scoped to this activity.
     */
    override fun setViewModel(): CommentViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[CommentViewModel::class.java]
    }

    /**
     * Hands the title bar view to the base class.
     */
    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleCommentList)
    }

    companion object {
        private const val EXTRA_NORMAL = "normal"
        private const val EXTRA_ID = "productId"
        /**
         * The product id goes in under EXTRA_ID, and initData reads it back with a default of 0.
         */
        fun open(
            activity: Activity,
            productId: Long,
            normalProduct: Boolean
        ) {
            activity.startActivity(
                Intent(activity, NewProductCommentActivity::class.java)
                    .putExtra(EXTRA_ID, productId)
                    .putExtra(EXTRA_NORMAL, normalProduct)
                    .singleTop()
            )
        }
    }

    override fun initUI() {
        // The review labels scroll sideways in their own list, and the observer fills them from
        // evaluate_default.
        findViewById<RecyclerView>(R.id.recyclerEvaluateDefault).apply {
            layoutManager = LinearLayoutManager(this@NewProductCommentActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = commentLabelAdapter
        }

        findViewById<RecyclerView>(R.id.rvCoupon).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = commentAdapter.apply {
                // Inflated without a parent, then given the search-empty icon above its tip text.
                // The adapter shows it when the list has no items.
                setEmptyView(layoutInflater.inflate(R.layout.layout_empty_data, null).apply {
                    drawableTop(findViewById<TextView>(R.id.tvEmptyTipView), R.mipmap.ic_search_empty)
                })
                // Load-more passes false as the first argument and the current sort and filter, so
                // each new page matches what is already listed.
                loadMoreModule?.setOnLoadMoreListener {
                    viewModel.productComments(false, sort, typeEvaluate)
                }
                // Only child views registered here send clicks to the listener below.
                addChildClickViewIds(R.id.imgVideos, R.id.imgTop, R.id.imgBottom)
                setOnItemChildClickListener { adapter, view, position ->
                    when (view.id) {
                        R.id.imgVideos -> {
                            // A missing video_url is sent to the player as an empty string.
                            PlayVideoAct.open(
                                this@NewProductCommentActivity,
                                (data[position] as CommentsData).video_url ?: ""
                            )
                        }
                        R.id.imgTop -> {
                            // Reviews with no media do nothing when tapped.
                            if ((data[position] as CommentsData).imageAndVideo.size > 0) {
                                val list = mutableListOf<VideoImagesEntity>()
                                // A video in the first slot is left out of the gallery
                                (data[position] as CommentsData).imageAndVideo.forEachIndexed { index, any ->
                                    val entity = any as VideoImagesEntity
                                    // Only the first entry is checked for a video. For example,
                                    // [video, imgA, imgB] becomes [imgA, imgB], and [imgA, imgB]
                                    // stays as it is.
                                    if (index == 0) {
                                        if (entity.typeUrl != VideoImagesEntity.TYPE_VIDEOS) {
                                            list.add(entity)
                                        }
                                    } else {
                                        list.add(entity)
                                    }
                                }
                                Log.e("HttpLog==", list.toString())
                                val intent = Intent(
                                    this@NewProductCommentActivity,
                                    BigVideoPictureActivity::class.java
                                )
                                // The gallery opens at the first entry of the filtered list. The
                                // imgBottom branch differs only in passing 1 here.
                                intent.putExtra("position", 0)
                                intent.putExtra("productId", -10L)
                                // The filtered entries are sent as one JSON string under "images".
                                intent.putExtra("images", list.toJson())
                                startActivity(intent)
                            }
                        }
                        R.id.imgBottom -> {
                            if ((data[position] as CommentsData).imageAndVideo.size > 0) {
                                val list = mutableListOf<VideoImagesEntity>()
                                // A video in the first slot is left out of the gallery
                                (data[position] as CommentsData).imageAndVideo.forEachIndexed { index, any ->
                                    val entity = any as VideoImagesEntity
                                    if (index == 0) {
                                        if (entity.typeUrl != VideoImagesEntity.TYPE_VIDEOS) {
                                            list.add(entity)
                                        }
                                    } else {
                                        list.add(entity)
                                    }
                                }
                                Log.e("HttpLog==", list.toString())
                                val intent = Intent(
                                    this@NewProductCommentActivity,
                                    BigVideoPictureActivity::class.java
                                )
                                // Index 1 is counted in the filtered list. For [video, imgA, imgB]
                                // this opens imgB, because the leading video was removed.
                                intent.putExtra("position", 1)
                                intent.putExtra("productId", -10L)
                                intent.putExtra("images", list.toJson())
                                startActivity(intent)
                            }
                        }
                    }

                }
            }
        }
        findViewById<SmartRefreshLayout>(R.id.refreshCoupon).apply {
            // Pulling down reloads the list with true as the first argument and the current sort
            // and filter.
            setOnRefreshListener {
                viewModel.productComments(true, sort, typeEvaluate)
            }
        }
        // All seven tabs share the onClick handler below.
        findViewById<LinearLayout>(R.id.llALL).setOnClickListener(this)
        findViewById<TextView>(R.id.tvImageVideoComment).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAppend).setOnClickListener(this)
        findViewById<TextView>(R.id.tvBad).setOnClickListener(this)
        findViewById<TextView>(R.id.tvGood).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTuiJianSort).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTimeSort).setOnClickListener(this)
    }

    override fun initData() {
        setHomeNotFirst()
        // A missing extra gives an id of 0, and the first request is still sent with it.
        viewModel.productId = (
            intent.getLongExtra(EXTRA_ID, 0)
        )
        // The first load runs only after the id is set on the view model.
        viewModel.productComments(true, sort, typeEvaluate)
    }

    override fun initViewModel() {
        // One observer handles both refresh and load-more results and tells them apart with
        // response.loadMore.
        viewModel.productCommentsLiveDataNew.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // When the response or its data is null, the handler returns before the list
                    // or the refresh and load-more indicators are touched.
                    val response: ProductCommentResponse = (it.response as ProductCommentResponse?) ?: return@observe
                    val data: ProductCommentBean = response.data ?: return@observe
                    // These counts use safe calls, so a missing evaluate_count_arr puts the text
                    // "null" into each label.
                    findViewById<TextView>(R.id.tvCNumber).text =
                        "${data.evaluate_count_arr?.good_rate_count}%好评"
                    findViewById<TextView>(R.id.tvImageVideoComment).text =
                        "图片/视频(${data.evaluate_count_arr?.image_video_count})"
                    findViewById<TextView>(R.id.tvAppend).text =
                        "追评(${data.evaluate_count_arr?.evaluate_review_count})"
                    findViewById<TextView>(R.id.tvBad).text =
                        "差评(${data.evaluate_count_arr?.bad_rate_count})"
                    findViewById<TextView>(R.id.tvGood).text =
                        "好评(${data.evaluate_count_arr?.good_rate_num})"
                    commentLabelAdapter.setNewData(data.evaluate_default)
                    // A refresh result stops the pull-to-refresh spinner. For a load-more result,
                    // hasMore decides between allowing another page and showing the end of the
                    // list.
                    if (!response.loadMore) {
                        findViewById<SmartRefreshLayout>(R.id.refreshCoupon).finishRefresh()
                    } else if (response.hasMore) {
                        commentAdapter.loadMoreModule?.loadMoreComplete()
                    } else {
                        commentAdapter.loadMoreModule?.loadMoreEnd()
                    }
                    if (response.loadMore) {
                        // A load-more page with null data appends nothing and ends the handler.
                        commentAdapter.addData(data.data ?: return@observe)
                    } else {
                        // A refresh replaces the whole list. The sort bar is hidden when the first
                        // page is null or empty, and shown again otherwise.
                        commentAdapter.setNewData(data.data)
                        findViewById<RelativeLayout>(R.id.relSort).visibility =
                            (if(data.data.isNullOrEmpty()){View.GONE}else{View.VISIBLE})
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it.exception?.printStackTrace()
                    toast(it.statusTip)
                    // The page number decides which indicator to reset. For example, page 2 means
                    // a failed load-more, so that page can be retried, while page 1 stops the
                    // refresh spinner as failed.
                    if (viewModel.page > 1) {
                        commentAdapter.loadMoreModule?.loadMoreFail()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.refreshCoupon).finishRefresh(false)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Each filter tab colors its own label RC3, resets the other four to black_3d, stores its
     * filter and reloads from the first page with the current sort.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llALL -> {
                // For the "all" tab, the highlighted label is tvComment, not the llALL container
                // that was clicked.
                findViewById<TextView>(R.id.tvComment).setTextColor(resources.getColor(R.color.RC3))
                findViewById<TextView>(R.id.tvImageVideoComment).setTextColor(resources.getColor(R.color.black_3d))
                findViewById<TextView>(R.id.tvAppend).setTextColor(resources.getColor(R.color.black_3d))
                findViewById<TextView>(R.id.tvBad).setTextColor(resources.getColor(R.color.black_3d))
                findViewById<TextView>(R.id.tvGood).setTextColor(resources.getColor(R.color.black_3d))
                typeEvaluate = "all"
                // The x value of 0 returns the tab strip to its left edge.
                findViewById<HorizontalScrollView>(R.id.hScrollView).scrollTo(
                    0,
                    findViewById<LinearLayout>(R.id.llALL).scrollY + findViewById<LinearLayout>(R.id.llALL).height
                )
                viewModel.productComments(true, sort, typeEvaluate)
            }
            R.id.tvImageVideoComment -> {
                findViewById<TextView>(R.id.tvComment).setTextColor(resources.getColor(R.color.black_3d))
                findViewById<TextView>(R.id.tvImageVideoComment).setTextColor(resources.getColor(R.color.RC3))
                findViewById<TextView>(R.id.tvAppend).setTextColor(resources.getColor(R.color.black_3d))
                findViewById<TextView>(R.id.tvBad).setTextColor(resources.getColor(R.color.black_3d))
                findViewById<TextView>(R.id.tvGood).setTextColor(resources.getColor(R.color.black_3d))
                typeEvaluate = "image"
                viewModel.productComments(true, sort, typeEvaluate)
            }
            R.id.tvAppend -> {
                findViewById<TextView>(R.id.tvComment).setTextColor(resources.getColor(R.color.black_3d))
                findViewById<TextView>(R.id.tvImageVideoComment).setTextColor(resources.getColor(R.color.black_3d))
                findViewById<TextView>(R.id.tvAppend).setTextColor(resources.getColor(R.color.RC3))
                findViewById<TextView>(R.id.tvBad).setTextColor(resources.getColor(R.color.black_3d))
                findViewById<TextView>(R.id.tvGood).setTextColor(resources.getColor(R.color.black_3d))
                typeEvaluate = "additional"
                viewModel.productComments(true, sort, typeEvaluate)
            }
            R.id.tvBad -> {
                findViewById<TextView>(R.id.tvComment).setTextColor(resources.getColor(R.color.black_3d))
                findViewById<TextView>(R.id.tvImageVideoComment).setTextColor(resources.getColor(R.color.black_3d))
                findViewById<TextView>(R.id.tvAppend).setTextColor(resources.getColor(R.color.black_3d))
                findViewById<TextView>(R.id.tvBad).setTextColor(resources.getColor(R.color.RC3))
                findViewById<TextView>(R.id.tvGood).setTextColor(resources.getColor(R.color.black_3d))
                typeEvaluate = "low"
                // A TextView's scrollX is usually 0, so this scrolls the strip by about one tab
                // width. A tab 120 px wide gives x = 120.
                findViewById<HorizontalScrollView>(R.id.hScrollView).scrollTo(
                    findViewById<TextView>(R.id.tvBad).scrollX + findViewById<TextView>(R.id.tvBad).width,
                    findViewById<TextView>(R.id.tvBad).scrollY + findViewById<TextView>(R.id.tvBad).height
                )
                viewModel.productComments(true, sort, typeEvaluate)
            }
            R.id.tvGood -> {
                findViewById<TextView>(R.id.tvComment).setTextColor(resources.getColor(R.color.black_3d))
                findViewById<TextView>(R.id.tvImageVideoComment).setTextColor(resources.getColor(R.color.black_3d))
                findViewById<TextView>(R.id.tvAppend).setTextColor(resources.getColor(R.color.black_3d))
                findViewById<TextView>(R.id.tvBad).setTextColor(resources.getColor(R.color.black_3d))
                findViewById<TextView>(R.id.tvGood).setTextColor(resources.getColor(R.color.RC3))
                typeEvaluate = "good"
                viewModel.productComments(true, sort, typeEvaluate)
            }
            // The two sort tabs swap their colors (black_3d for the chosen tab, app_999 for the
            // other). They keep the current filter and reload from the first page.
            R.id.tvTuiJianSort -> {
                findViewById<TextView>(R.id.tvTuiJianSort).setTextColor(resources.getColor(R.color.black_3d))
                findViewById<TextView>(R.id.tvTimeSort).setTextColor(resources.getColor(R.color.app_999))
                sort = "rec_sort"
                viewModel.productComments(true, sort, typeEvaluate)
            }
            R.id.tvTimeSort -> {
                findViewById<TextView>(R.id.tvTuiJianSort).setTextColor(resources.getColor(R.color.app_999))
                findViewById<TextView>(R.id.tvTimeSort).setTextColor(resources.getColor(R.color.black_3d))
                sort = "time_sort"
                viewModel.productComments(true, sort, typeEvaluate)
            }
        }
    }
}
