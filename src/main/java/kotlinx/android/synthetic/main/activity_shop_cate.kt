/*
 * Per-read lookups for a shop header and its category list: name, description and collect texts,
 * logo and background images, and a RecyclerView.
 */
package kotlinx.android.synthetic.main.activity_shop_cate

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R

val Activity.tvShopName: TextView get() = findViewById(R.id.tvShopName)
val Activity.tvShopDesc: TextView get() = findViewById(R.id.tvShopDesc)
val Activity.tvShopCollect: TextView get() = findViewById(R.id.tvShopCollect)
val Activity.ivShopImage: ImageView get() = findViewById(R.id.ivShopImage)
val Activity.ivShopBg: ImageView get() = findViewById(R.id.ivShopBg)
val Activity.rvShopAllCate: RecyclerView get() = findViewById(R.id.rvShopAllCate)
