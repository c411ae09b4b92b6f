/*
 * Lookups on any View that search that view and its descendants. Called on an inflated
 * fragment_category root, they work before the view is attached.
 */
package kotlinx.android.synthetic.main.fragment_category.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R

val View.rvCateRight: RecyclerView get() = findViewById(R.id.rvCateRight)
val View.titleCategoryAll: TitleBar get() = findViewById(R.id.titleCategoryAll)
val View.rvCateLeft: RecyclerView get() = findViewById(R.id.rvCateLeft)
val View.containerBanner: ViewGroup get() = findViewById(R.id.containerBanner)
