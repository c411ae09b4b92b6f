/*
 * Per-read lookups for a shop home screen with a NestedScrollView, a WebView and a right-hand
 * RecyclerView. Four entries follow one pattern: a LinearLayout, its TextView and a line View
 * sharing a suffix (WYJX, VIP, SVIP, PPGS), so code can handle each as a group of three.
 */
package kotlinx.android.synthetic.main.activity_shop_home_new

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R

val Activity.tvShopHomeName: TextView get() = findViewById(R.id.tvShopHomeName)
val Activity.nsvShopHome: NestedScrollView get() = findViewById(R.id.nsvShopHome)
val Activity.relJX: View get() = findViewById(R.id.relJX)
val Activity.vllVip: View get() = findViewById(R.id.vllVip)
/**
 * webContainer is typed android.webkit.WebView here, unlike the NoScrollWebView declared in
 * fragment_card_buy_record_new.
 */
val Activity.webContainer: WebView get() = findViewById(R.id.webContainer)
val Activity.lineWYJX: View get() = findViewById(R.id.lineWYJX)
val Activity.lineVIP: View get() = findViewById(R.id.lineVIP)
val Activity.lineSVIP: View get() = findViewById(R.id.lineSVIP)
val Activity.linePPGS: View get() = findViewById(R.id.linePPGS)
val Activity.llWYJX: LinearLayout get() = findViewById(R.id.llWYJX)
val Activity.tvWYJX: TextView get() = findViewById(R.id.tvWYJX)
val Activity.llVIP: LinearLayout get() = findViewById(R.id.llVIP)
val Activity.tvVIP: TextView get() = findViewById(R.id.tvVIP)
val Activity.llSVIP: LinearLayout get() = findViewById(R.id.llSVIP)
val Activity.tvSVIP: TextView get() = findViewById(R.id.tvSVIP)
val Activity.llPPGS: LinearLayout get() = findViewById(R.id.llPPGS)
val Activity.tvPPGS: TextView get() = findViewById(R.id.tvPPGS)
/**
 * btn_backtop is a Button, so setting text and handling clicks need no cast.
 */
val Activity.btn_backtop: Button get() = findViewById(R.id.btn_backtop)
val Activity.llKTHY: View get() = findViewById(R.id.llKTHY)
val Activity.rvCateRight: RecyclerView get() = findViewById(R.id.rvCateRight)
