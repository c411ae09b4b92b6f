/*
 * View-receiver lookups for the ids of fragment_search plus viewSearch, rvSearch and refreshList.
 * The search starts at the given view, so a fragment can call them on the root it inflated.
 */
package kotlinx.android.synthetic.main.fragment_search.view

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val View.etSearch: EditText get() = findViewById(R.id.etSearch)
val View.viewSearch: View get() = findViewById(R.id.viewSearch)
val View.rvSearchHistory: RecyclerView get() = findViewById(R.id.rvSearchHistory)
val View.refreshList: SmartRefreshLayout get() = findViewById(R.id.refreshList)
val View.rvSearch: RecyclerView get() = findViewById(R.id.rvSearch)
val View.ivSearchDelete: View get() = findViewById(R.id.ivSearchDelete)
