/*
 * Fragment lookups through requireView() for a SwipeRecyclerView and a SmartRefreshLayout, valid
 * only while the fragment has its view.
 */
package kotlinx.android.synthetic.main.fragment_collection

import androidx.fragment.app.Fragment
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.lorlara.srxsc.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Fragment.rvCollection: SwipeRecyclerView get() = requireView().findViewById(R.id.rvCollection)
val Fragment.refreshCollection: SmartRefreshLayout get() = requireView().findViewById(R.id.refreshCollection)
