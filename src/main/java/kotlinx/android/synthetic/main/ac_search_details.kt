/*
 * Typed finders for a search screen's list, three text views and refresh layout. Every read runs
 * findViewById again, so code that touches one view many times should keep it in a local.
 */
package kotlinx.android.synthetic.main.ac_search_details

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.rvSearch: RecyclerView get() = findViewById(R.id.rvSearch)
val Activity.tv_weigh: TextView get() = findViewById(R.id.tv_weigh)
val Activity.tv_sales_sum: TextView get() = findViewById(R.id.tv_sales_sum)
val Activity.tv_price: TextView get() = findViewById(R.id.tv_price)
val Activity.refreshList: SmartRefreshLayout get() = findViewById(R.id.refreshList)
