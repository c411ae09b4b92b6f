/*
 * Per-read lookups for a share-code screen: a product image, title, name and slogan, a code image
 * and two action views.
 */
package kotlinx.android.synthetic.main.activity_user_code

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorlara.srxsc.R

val Activity.tvShareSaveSingle: View get() = findViewById(R.id.tvShareSaveSingle)
/**
 * root is looked up by R.id.root, so it is whatever view the layout gives that id, not the
 * window's decor view.
 */
val Activity.root: View get() = findViewById(R.id.root)
val Activity.tvShareWeChat: View get() = findViewById(R.id.tvShareWeChat)
val Activity.ivProductPic: ImageView get() = findViewById(R.id.ivProductPic)
val Activity.tvProductTitle: TextView get() = findViewById(R.id.tvProductTitle)
val Activity.tvShareName: TextView get() = findViewById(R.id.tvShareName)
val Activity.tvSlogan: TextView get() = findViewById(R.id.tvSlogan)
val Activity.ivProductCode: ImageView get() = findViewById(R.id.ivProductCode)
