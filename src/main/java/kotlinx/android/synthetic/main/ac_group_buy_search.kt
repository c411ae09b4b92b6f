/*
 * Two uncached lookups into the activity's content. Both ids must exist in the layout set there
 * and match the declared types.
 */
package kotlinx.android.synthetic.main.ac_group_buy_search

import android.app.Activity
import com.lorlara.srxsc.R
import com.raltazo.mvvm.widget.RxTitle
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.rx_title: RxTitle get() = findViewById(R.id.rx_title)
val Activity.mSRefreshLayout: SmartRefreshLayout get() = findViewById(R.id.mSRefreshLayout)
