/*
 * Finders for a TitleBar, a ViewPager2 and a TabLayout; nothing here links the tabs to the pager,
 * so the caller must do that.
 */
package kotlinx.android.synthetic.main.activity_member_income_new

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R

val Activity.titleCommentList: TitleBar get() = findViewById(R.id.titleCommentList)
val Activity.vpComment: ViewPager2 get() = findViewById(R.id.vpComment)
val Activity.tabComment: TabLayout get() = findViewById(R.id.tabComment)
