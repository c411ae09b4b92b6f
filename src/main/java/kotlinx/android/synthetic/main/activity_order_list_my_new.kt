/*
 * Per-read findViewById shortcuts for a list screen with a ViewPager2 and a MagicIndicator.
 * etSearch is typed TextView here, so its text can be read and set, but EditText-only calls need
 * the fragment_search import, which types it EditText.
 */
package kotlinx.android.synthetic.main.activity_order_list_my_new

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.lorlara.srxsc.R
import net.lucode.hackware.magicindicator.MagicIndicator

val Activity.imgBack: View get() = findViewById(R.id.imgBack)
val Activity.etSearch: TextView get() = findViewById(R.id.etSearch)
val Activity.imgSearch: View get() = findViewById(R.id.imgSearch)
val Activity.imgShopCart: View get() = findViewById(R.id.imgShopCart)
val Activity.vpOrderList: ViewPager2 get() = findViewById(R.id.vpOrderList)
val Activity.magic: MagicIndicator get() = findViewById(R.id.magic)
