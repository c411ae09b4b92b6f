/*
 * Shows a shop's HTML reply to a review and offers a button to add a follow-up review. open passes
 * the reply text, the comment id and the order goods id as extras. initData reads them back,
 * renders the reply and, on tap, passes both ids to NewOrderAppendEvaluateActivity before closing
 * this screen.
 */
package com.lorlara.srxsc.v2.ui.comment

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.vm.CommentViewModel
import kotlinx.android.synthetic.main.activity_shops_reply.*

class NewShopsReplyActivity : ViewModelActivity<CommentViewModel>(R.layout.activity_shops_reply) {

    companion object {
        /**
         * open writes this key and initData reads it; the two id extras use inline string keys
         * that must match in the same way.
         */
        const val REPLY_CONTACT = "reply_Contact"

        fun open(activity: Activity, replyContact: String, commentId: Long, goodsId: Long) {
            val intent = Intent(activity, NewShopsReplyActivity::class.java)
                .putExtra(REPLY_CONTACT, replyContact)
                .putExtra("commentId", commentId)
                .putExtra("orderGoodsId", goodsId)
            activity.startActivity(intent.singleTop())
        }
    }

    private var commentId: Long = 0
    private var goodsId: Long = 0

    override fun setViewModel(): CommentViewModel {
        // Using this activity as the owner keeps the same CommentViewModel across configuration
        // changes.
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        return ViewModelProvider(this, factory).get(CommentViewModel::class.java)
    }

    override fun statusTitleBar(): View = titleWebView


    override fun initData() {
        // Missing extras leave both ids at 0, and they are forwarded unchanged.
        commentId = intent.getLongExtra("commentId", 0)
        goodsId = intent.getLongExtra("orderGoodsId", 0)
        titleWebView.setTitleTextContent(getString(R.string.shops_reply))
        // Without reply text the container keeps its layout default.
        intent.getStringExtra(REPLY_CONTACT)?.let {
            containerWeb.text = Html.fromHtml(it)
        }
        tvAppend.setOnClickListener {
            NewOrderAppendEvaluateActivity.open(
                this,
                commentId,
                goodsId
            )
            // Closing here means pressing back from the follow-up screen skips this reply page.
            finish()
        }

    }
}
