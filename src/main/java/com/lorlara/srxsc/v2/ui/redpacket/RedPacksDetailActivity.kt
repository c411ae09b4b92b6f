/*
 * Shows the details of one red packet, picked by an id passed as an intent extra. initData stores
 * the id and asks the shared InviteCustomersViewModel to load it through redpackInfo, and
 * pull-to-refresh repeats that same request. The answer comes back through redpackInfoLiveData,
 * which initViewModel observes. On success it fills the header, the amounts, the counts, the
 * avatar and the receiver list adapter. redpackId is the state shared between initData and the
 * refresh listener, so a missing extra leaves refresh doing nothing.
 */
package com.lorlara.srxsc.v2.ui.redpacket

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.ui.search.setRemovePiont
import com.lorlara.srxsc.vm.InviteCustomersViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class RedPacksDetailActivity : ViewModelActivity<InviteCustomersViewModel>(R.layout.activity_redpacks_detail) {
    override fun setViewModel(): InviteCustomersViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
            InviteCustomersViewModel::class.java
        )
    }

    override fun statusTitleBar(): View? {
        return findViewById<TitleBar>(R.id.titlePoint)
    }

    /**
     * Stays empty until initData reads the extra; the refresh listener checks for empty before
     * making a request.
     */
    private var redpackId = ""

    private val itemAdapter = RedpackReceiveAdapter()
    override fun initUI() {
        findViewById<RecyclerView>(R.id.rvRedPackDetailList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = itemAdapter
        }
        // The adapter shows this view in place of rows whenever the receiver list it holds is
        // empty.
        itemAdapter.setEmptyView(layoutInflater.inflate(R.layout.layout_empty_data, null).also {
            it.findViewById<TextView>(R.id.tvEmpty).apply {
                text = "当前无人领取此红包"
                drawableTop(R.drawable.ic_fill_view)
            }
        })
        findViewById<SmartRefreshLayout>(R.id.refreshList).setOnRefreshListener {
            if (redpackId.isNotEmpty()) viewModel.redpackInfo(redpackId)
        }
    }

    override fun initData() {
        // If the extra is missing, the elvis return leaves redpackId as "", so no request is made
        // now or on refresh.
        redpackId = intent.getStringExtra(EXTRA_ID)?.also {
            viewModel.redpackInfo(it)
        } ?: return
    }

    override fun initViewModel() {
        viewModel.redpackInfoLiveData.observe(this) {
            // The shared handler sees every status before the branch below acts on it.
            handlerResponseStatus(it.status, it.statusTip)
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    // The refresh animation is ended before the casts, so an unexpected response
                    // type or null data still stops the spinner.
                    findViewById<SmartRefreshLayout>(R.id.refreshList).finishRefresh()
                    val response = it.response as? RedpackInfoResponse ?: return@observe
                    val body = response.data ?: return@observe
                    findViewById<TextView>(R.id.tvUserName).apply {
                        text = body.nickname
                    }
                    // The refund line shows only when return_money is non-empty and setRemovePiont
                    // of it is not "0". In that case the total is greyed out, and otherwise it
                    // keeps the orange colour.
                    if (!TextUtils.isEmpty(body.return_money) && setRemovePiont(body.return_money) != "0") {
                        findViewById<TextView>(R.id.tvRedPackSendBackMoney).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvRedPackSendBackMoney).text =
                            SpannedString(SpannableStringBuilder("已退回 ").also {
                                // Arguments are evaluated left to right: start is the length
                                // before "¥" is appended (4, after "已退回 ") and end is the length
                                // after (5). Only the ¥ sign is shrunk to 70%. INCLUSIVE_EXCLUSIVE
                                // keeps the amount appended next at full size.
                                it.setSpan(
                                    RelativeSizeSpan(0.7f),
                                    it.length,
                                    it.append("¥").length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                it.append(body.return_money)
                            })
                        findViewById<TextView>(R.id.tvRedPackAllMoney).setTextColor(
                            Color.parseColor(
                                "#999999"
                            )
                        )
                        // 退回金额
                    } else {
                        findViewById<TextView>(R.id.tvRedPackSendBackMoney).visibility = View.GONE
                        findViewById<TextView>(R.id.tvRedPackAllMoney).setTextColor(Color.parseColor("#FB853C"))
                    }
                    // 红包总金额
                    findViewById<TextView>(R.id.tvRedPackAllMoney).text =
                        SpannableStringBuilder().run {
                            // Same trick on an empty builder: start 0, end 1, so only the leading
                            // ¥ is shrunk.
                            setSpan(
                                RelativeSizeSpan(0.7f),
                                length,
                                append("¥").length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            // append returns the builder, and let wraps it in an immutable
                            // SpannedString.
                            append("${body.red_pack_price}元").let { SpannedString(this) }
                        }
                    findViewById<TextView>(R.id.tvRedPackStyle).text = body.red_pack_title
                    findViewById<TextView>(R.id.tvRedPackNumber).text =
                        "领取${body.receive_count}/${body.red_pack_num}"
                    findViewById<TextView>(R.id.tvBindNewNum).text =
                        "已绑定${body.bind_new_num}个新用户"
                    findViewById<TextView>(R.id.tvRedPackCreateTime).text =
                        "创建时间：${body.create_time}"
                    ImageUtils.loadCircleImage(
                        this,
                        findViewById<ImageView>(R.id.imgHeader),
                        body.avatar ?: ""
                    )
                    // Replaces the whole receiver list on each successful load, including
                    // refreshes.
                    itemAdapter.setNewInstance(body.redpack_list)
                }
                HttpResponseStatus.Status.FAILURE -> {
                    findViewById<SmartRefreshLayout>(R.id.refreshList).finishRefresh()
                    // Prints the stack trace when an exception is attached; the return only skips
                    // the rest of the block, which is empty.
                    it.exception?.printStackTrace() ?: return@observe
                }
                else -> {}
            }
        }
    }

    companion object {
        val EXTRA_ID = "redpack_id"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity Context.
         */
        fun start(activity: Context, redpack_id: String) {
            activity.startActivity(
                Intent(activity, RedPacksDetailActivity::class.java).putExtra(EXTRA_ID, redpack_id)
                    .singleTop().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
