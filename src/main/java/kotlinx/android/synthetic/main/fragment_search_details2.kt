/*
 * Fragment lookups through requireView() for search results, a refresh layout, a shop caption and
 * an empty-state LinearLayout; after onDestroyView any read throws.
 */
package kotlinx.android.synthetic.main.fragment_search_details2

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Fragment.rvSearch: RecyclerView get() = requireView().findViewById(R.id.rvSearch)
val Fragment.refreshList: SmartRefreshLayout get() = requireView().findViewById(R.id.refreshList)
val Fragment.tvShopText: TextView get() = requireView().findViewById(R.id.tvShopText)
val Fragment.llSearchEmpty: LinearLayout get() = requireView().findViewById(R.id.llSearchEmpty)
