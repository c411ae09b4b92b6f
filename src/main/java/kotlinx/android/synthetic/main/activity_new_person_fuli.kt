/*
 * Finders for a listing screen's header icons, search field, two lists and refresh layout; each
 * read runs findViewById again.
 */
package kotlinx.android.synthetic.main.activity_new_person_fuli

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.imgBack: View get() = findViewById(R.id.imgBack)
val Activity.imgRedEnvelope: View get() = findViewById(R.id.imgRedEnvelope)
/**
 * etSearch repeats the name and TextView type from the category screen, reading the same
 * R.id.etSearch.
 */
val Activity.etSearch: TextView get() = findViewById(R.id.etSearch)
val Activity.imgSearch: View get() = findViewById(R.id.imgSearch)
val Activity.rvHomeFuLi: RecyclerView get() = findViewById(R.id.rvHomeFuLi)
/**
 * Uses its own refresh id, unlike the refreshHome used by the category and chat screens.
 */
val Activity.refreshHomeFuLi: SmartRefreshLayout get() = findViewById(R.id.refreshHomeFuLi)
val Activity.rvActivityFuLi: RecyclerView get() = findViewById(R.id.rvActivityFuLi)
val Activity.imgShopCart: View get() = findViewById(R.id.imgShopCart)
