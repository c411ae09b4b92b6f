/*
 * Finders for a member page holding two WebViews, a privilege list, a scrolling root, and price
 * and agreement text. Each view is looked up afresh and cast to its declared type.
 */
package kotlinx.android.synthetic.main.activity_member_center

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R

val Activity.webOffline: WebView get() = findViewById(R.id.webOffline)
val Activity.webContainer: WebView get() = findViewById(R.id.webContainer)
val Activity.rvMemberPrivilege: RecyclerView get() = findViewById(R.id.rvMemberPrivilege)
val Activity.viewPrice: View get() = findViewById(R.id.viewPrice)
/**
 * root is typed as ScrollView, so the view at this id must be a ScrollView or a subclass for the
 * cast to succeed.
 */
val Activity.root: ScrollView get() = findViewById(R.id.root)
val Activity.llContent: View get() = findViewById(R.id.llContent)
val Activity.titleMember: TitleBar get() = findViewById(R.id.titleMember)
val Activity.tvAgreement: TextView get() = findViewById(R.id.tvAgreement)
val Activity.tvMemberPrice: TextView get() = findViewById(R.id.tvMemberPrice)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.tvDistribution: View get() = findViewById(R.id.tvDistribution)
