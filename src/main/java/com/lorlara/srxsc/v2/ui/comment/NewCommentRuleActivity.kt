/*
 * Shows the comment rules page: it asks CommentViewModel for the rule text and, when the LiveData
 * reports success, renders the returned HTML string into a TextView. initData sets the title and
 * starts the request, while initViewModel registers the observer that consumes the result.
 */
package com.lorlara.srxsc.v2.ui.comment

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.vm.CommentViewModel

class NewCommentRuleActivity:ViewModelActivity<CommentViewModel>(R.layout.activity_comment_rule) {
    companion object{
        fun open(activity: Activity){
            activity.startActivity(Intent(activity,NewCommentRuleActivity::class.java).singleTop())
        }
    }
    override fun setViewModel(): CommentViewModel {
        // Built with ViewModelProvider(this), so the view model lives as long as this activity,
        // and the factory hands it the application.
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(CommentViewModel::class.java)
    }

    override fun statusTitleBar(): View? {
        return findViewById<TitleBar>(R.id.titleWebView)
    }

    override fun initData() {
        findViewById<TitleBar>(R.id.titleWebView).setTitleTextContent(getString(R.string.comment_rule))
        viewModel.commentRule()
    }

    override fun initViewModel() {
        viewModel.orderCommentRuleLiveData.observe(this, Observer {
            // Status handling runs on every emission, but the text is replaced only on success
            // with non-null data, so a failure keeps whatever was shown before.
            handlerResponseStatus(it.status,it.statusTip)
            if(it.status == HttpResponseStatus.Status.SUCCESS){
                it.response?.data?.let { str ->
                    findViewById<TextView>(R.id.containerWeb).text = Html.fromHtml(str)
                }
            }
        })
    }
}
