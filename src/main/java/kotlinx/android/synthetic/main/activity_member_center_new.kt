/*
 * Finders for a member page with a TitleBar, two lists, a WebView, a card image and several plain
 * View entries, each looked up on every read.
 */
package kotlinx.android.synthetic.main.activity_member_center_new

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R

val Activity.titleMember: TitleBar get() = findViewById(R.id.titleMember)
val Activity.rvBottom: RecyclerView get() = findViewById(R.id.rvBottom)
val Activity.recyclerNoOpenCard: RecyclerView get() = findViewById(R.id.recyclerNoOpenCard)
val Activity.tvOpenMembership: View get() = findViewById(R.id.tvOpenMembership)
val Activity.tvDescriptionInterest: View get() = findViewById(R.id.tvDescriptionInterest)
/**
 * webContainer and titleMember repeat names from the other member package with the same types and
 * the shared R ids, so either import yields the same view.
 */
val Activity.webContainer: WebView get() = findViewById(R.id.webContainer)
val Activity.tvReceiveRewards: View get() = findViewById(R.id.tvReceiveRewards)
val Activity.imgCardFaceImg: ImageView get() = findViewById(R.id.imgCardFaceImg)
