/*
 * Per-read lookups for a comment screen: a ViewPager2 and four TextView captions, typed so their
 * text and colours can be set.
 */
package kotlinx.android.synthetic.main.activity_product_tab_comment_new

import android.app.Activity
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import android.widget.TextView
import com.lorlara.srxsc.R

val Activity.titleCommentList: View get() = findViewById(R.id.titleCommentList)
val Activity.tvComment: TextView get() = findViewById(R.id.tvComment)
/**
 * Every read returns the same view object, so an adapter or callback set through one read is still
 * there on the next.
 */
val Activity.vpComment: ViewPager2 get() = findViewById(R.id.vpComment)
val Activity.tvImageVideoComment: TextView get() = findViewById(R.id.tvImageVideoComment)
val Activity.tvAppend: TextView get() = findViewById(R.id.tvAppend)
val Activity.tvBad: TextView get() = findViewById(R.id.tvBad)
