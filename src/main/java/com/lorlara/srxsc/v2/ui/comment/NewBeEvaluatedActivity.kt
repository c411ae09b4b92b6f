/*
 * Screen with a three-page pager of comment lists and three tab labels above it, whose texts show
 * counts from the comment-center request. initUI builds the pager and wires the tabs, initData
 * starts the first request, and initViewModel observes the results and subscribes to a bus event
 * that repeats the request. Taps on a tab move the pager, and the pager callbacks recolor the
 * labels, so the orange highlight follows both taps and swipes. The single bus subscription is
 * kept in refreshDisposable and disposed in onDestroy.
 */
package com.lorlara.srxsc.v2.ui.comment

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.lib.base.RefreshCommentListEvent
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.vm.CommentViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class NewBeEvaluatedActivity :
    ViewModelActivity<CommentViewModel>(R.layout.activity_comment_center_list_new),
    View.OnClickListener {

    companion object {

        @JvmStatic
        fun open(context: Context) {
            val intent = singleTop(Intent(context, NewBeEvaluatedActivity::class.java))
            context.startActivity(intent)
        }
    }

    override fun setViewModel(): CommentViewModel {
        // Scoped to this activity through ViewModelProvider, so the same CommentViewModel and its
        // LiveData survive configuration changes.
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        return ViewModelProvider(this, factory).get(CommentViewModel::class.java)
    }

    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleOrderList)
    }

    override fun initUI() {
        // The pager has to exist before any tab is tapped, because onClick calls setCurrentItem on
        // it.
        setTabNumber()
        findViewById<TitleBar>(R.id.titleOrderList).setTitleTextContent("评价中心")
        findViewById<TitleBar>(R.id.titleOrderList).setRightClickListener {
            NewCommentRuleActivity.open(this)
        }
        findViewById<TextView>(R.id.tvWaitingComment).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAppendComment).setOnClickListener(this)
        findViewById<TextView>(R.id.tvEvaluatedComment).setOnClickListener(this)
    }

    override fun initData() {
        viewModel.orderCommentCenterList(true)
    }

    override fun initViewModel() {
        viewModel.run {
            orderCommentCenterListLiveData.observe(this@NewBeEvaluatedActivity) {
                // Every emission goes to the base class first, whatever its status; only SUCCESS
                // updates the labels here.
                handlerResponseStatus(it.status, it.statusTip)
                when (it.status) {
                    HttpResponseStatus.Status.SUCCESS -> {
                        // A null response or null data returns early and leaves the labels as they
                        // were.
                        val response = it.response as CommentCenterResponse? ?: return@observe
                        val data = response.data ?: return@observe
                        // A string template prints a null count as the text null, so a missing
                        // eva_num shows 待评价(null); a count of 3 shows 待评价(3).
                        findViewById<TextView>(R.id.tvWaitingComment).text =
                            "待评价(${data.eva_num?.to_evaluate_num})"
                        findViewById<TextView>(R.id.tvAppendComment).text =
                            "追评(${data.eva_num?.review_evaluate_num})"
                        findViewById<TextView>(R.id.tvEvaluatedComment).text =
                            "已评价(${data.eva_num?.have_evaluate_num})"
                    }
                    else -> {

                    }
                }
            }
        }
        // Subscribes once during setup; after that, every refresh event reruns the request and
        // this observer gets the result.
        refreshData()
    }

    fun setTabNumber() {
        var fragments: MutableList<Fragment?> = arrayListOf()
        // Index in this list is the page number, and it must match the indices used in onClick and
        // textTabColor. Pages 1 and 2 use the same fragment class and differ only by the argument.
        fragments.add(NewWaitCommentFragment.newInstance(0))
        fragments.add(NewHaveEvalutedCommentFragment.newInstance(1))
        fragments.add(NewHaveEvalutedCommentFragment.newInstance(2))
        findViewById<ViewPager2>(R.id.vpOrderList).run {
            adapter =
                object : FragmentStateAdapter(this@NewBeEvaluatedActivity) {
                    override fun getItemCount() = fragments.size

                    // Fragments are built once in the list above and returned by position. The !!
                    // cannot fail here, because all three entries are non-null.
                    override fun createFragment(position: Int) = fragments[position]!!
                }
            // A limit of 3 keeps all three pages attached, so switching tabs does not recreate
            // them.
            offscreenPageLimit = fragments.size
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // During a drag, position is the leftmost visible page, so the highlight can
                    // change before the page settles; onPageSelected then sets it to the final
                    // page.
                    textTabColor(position)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    textTabColor(position)
                }
            })
            // The callback is already registered, so the tab colors follow whatever position the
            // pager reports.
            setCurrentItem(0)
        }
    }

    /**
     * Sets the colors at once, then moves the pager, whose callbacks set the same colors again
     * through textTabColor. setCurrentItem scrolls smoothly by default, so going from page 0 to
     * page 2 passes position 1 through onPageScrolled and can briefly highlight the middle tab.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvWaitingComment -> {
                findViewById<TextView>(R.id.tvWaitingComment).setTextColor(
                    CommonUtil.getColor(
                        this@NewBeEvaluatedActivity,
                        R.color.colorOrange
                    )
                )
                findViewById<TextView>(R.id.tvAppendComment).setTextColor(
                    CommonUtil.getColor(
                        this@NewBeEvaluatedActivity,
                        R.color.black
                    )
                )
                findViewById<TextView>(R.id.tvEvaluatedComment).setTextColor(
                    CommonUtil.getColor(
                        this@NewBeEvaluatedActivity,
                        R.color.black
                    )
                )
                findViewById<ViewPager2>(R.id.vpOrderList).setCurrentItem(0)
            }
            R.id.tvAppendComment -> {
                findViewById<TextView>(R.id.tvWaitingComment).setTextColor(
                    CommonUtil.getColor(
                        this@NewBeEvaluatedActivity,
                        R.color.black
                    )
                )
                findViewById<TextView>(R.id.tvAppendComment).setTextColor(
                    CommonUtil.getColor(
                        this@NewBeEvaluatedActivity,
                        R.color.colorOrange
                    )
                )
                findViewById<TextView>(R.id.tvEvaluatedComment).setTextColor(
                    CommonUtil.getColor(
                        this@NewBeEvaluatedActivity,
                        R.color.black
                    )
                )
                findViewById<ViewPager2>(R.id.vpOrderList).setCurrentItem(1)
            }
            R.id.tvEvaluatedComment -> {
                findViewById<TextView>(R.id.tvWaitingComment).setTextColor(
                    CommonUtil.getColor(
                        this@NewBeEvaluatedActivity,
                        R.color.black
                    )
                )
                findViewById<TextView>(R.id.tvAppendComment).setTextColor(
                    CommonUtil.getColor(
                        this@NewBeEvaluatedActivity,
                        R.color.black
                    )
                )
                findViewById<TextView>(R.id.tvEvaluatedComment).setTextColor(
                    CommonUtil.getColor(
                        this@NewBeEvaluatedActivity,
                        R.color.colorOrange
                    )
                )
                findViewById<ViewPager2>(R.id.vpOrderList).setCurrentItem(2)
            }
        }
    }

    /**
     * Maps a page index to one orange tab and two black ones; an index outside 0..2 changes
     * nothing.
     */
    fun textTabColor(position: Int) {
        when (position) {
            0 -> {
                findViewById<TextView>(R.id.tvWaitingComment).setTextColor(
                    CommonUtil.getColor(
                        this@NewBeEvaluatedActivity,
                        R.color.colorOrange
                    )
                )
                findViewById<TextView>(R.id.tvAppendComment).setTextColor(
                    CommonUtil.getColor(
                        this@NewBeEvaluatedActivity,
                        R.color.black
                    )
                )
                findViewById<TextView>(R.id.tvEvaluatedComment).setTextColor(
                    CommonUtil.getColor(
                        this@NewBeEvaluatedActivity,
                        R.color.black
                    )
                )
            }
            1 -> {
                findViewById<TextView>(R.id.tvWaitingComment).setTextColor(
                    CommonUtil.getColor(
                        this@NewBeEvaluatedActivity,
                        R.color.black
                    )
                )
                findViewById<TextView>(R.id.tvAppendComment).setTextColor(
                    CommonUtil.getColor(
                        this@NewBeEvaluatedActivity,
                        R.color.colorOrange
                    )
                )
                findViewById<TextView>(R.id.tvEvaluatedComment).setTextColor(
                    CommonUtil.getColor(
                        this@NewBeEvaluatedActivity,
                        R.color.black
                    )
                )
            }
            2 -> {
                findViewById<TextView>(R.id.tvWaitingComment).setTextColor(
                    CommonUtil.getColor(
                        this@NewBeEvaluatedActivity,
                        R.color.black
                    )
                )
                findViewById<TextView>(R.id.tvAppendComment).setTextColor(
                    CommonUtil.getColor(
                        this@NewBeEvaluatedActivity,
                        R.color.black
                    )
                )
                findViewById<TextView>(R.id.tvEvaluatedComment).setTextColor(
                    CommonUtil.getColor(
                        this@NewBeEvaluatedActivity,
                        R.color.colorOrange
                    )
                )
            }
        }
    }

    /**
     * Holds the only bus subscription. refreshData disposes the old one first, so repeated calls
     * never stack handlers.
     */
    private var refreshDisposable: Disposable? = null

    override fun onDestroy() {
        // Disposing before super.onDestroy stops bus events from reaching viewModel after the
        // screen is gone.
        refreshDisposable?.dispose()
        refreshDisposable = null
        super.onDestroy()
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        // Calling this a second time replaces the earlier subscription instead of adding to it.
        refreshDisposable?.dispose()
        // Any RefreshCommentListEvent posted to RxBus reruns the same request with true, as in
        // initData. The result comes through the same LiveData observer, which updates the three
        // counts.
        refreshDisposable = RxBus.toObservable(RefreshCommentListEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Runs on the main thread because of observeOn, so the request always starts from
                // the UI thread, whatever thread posted the event.
                viewModel.orderCommentCenterList(true)
            }
    }
}
