/*
 * Per-read lookups on Activity for a list screen: two RecyclerViews, a SmartRefreshLayout and a
 * TitleBar, each found again on every read.
 */
package kotlinx.android.synthetic.main.activity_shop_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.rvCateSort: RecyclerView get() = findViewById(R.id.rvCateSort)
val Activity.rvShopProduct: RecyclerView get() = findViewById(R.id.rvShopProduct)
val Activity.refreshList: SmartRefreshLayout get() = findViewById(R.id.refreshList)
val Activity.titleShop: TitleBar get() = findViewById(R.id.titleShop)
