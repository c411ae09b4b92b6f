/*
 * Finders for a category screen's header, search field, two lists and refresh layout. Each one is
 * a fresh findViewById typed to its declared class, so nothing goes stale when the content view is
 * replaced.
 */
package kotlinx.android.synthetic.main.activity_home_v3_category_type

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.tvhomeTitle: TextView get() = findViewById(R.id.tvhomeTitle)
val Activity.imgBack: View get() = findViewById(R.id.imgBack)
val Activity.tvHomeSearch: View get() = findViewById(R.id.tvHomeSearch)
val Activity.imgRedEnvelope: View get() = findViewById(R.id.imgRedEnvelope)
val Activity.rvActivity: RecyclerView get() = findViewById(R.id.rvActivity)
val Activity.rvHome: RecyclerView get() = findViewById(R.id.rvHome)
val Activity.refreshHome: SmartRefreshLayout get() = findViewById(R.id.refreshHome)
/**
 * etSearch is typed only as TextView, which is enough for getting and setting its text.
 */
val Activity.etSearch: TextView get() = findViewById(R.id.etSearch)
val Activity.imgSearch: View get() = findViewById(R.id.imgSearch)
