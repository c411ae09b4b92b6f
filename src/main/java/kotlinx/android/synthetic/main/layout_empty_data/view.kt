/*
 * View lookups for an empty-state layout's two texts, searched under the given view.
 */
package kotlinx.android.synthetic.main.layout_empty_data.view

import android.view.View
import android.widget.TextView
import com.lorlara.srxsc.R

val View.tvEmpty: TextView get() = findViewById(R.id.tvEmpty)
val View.tv_empty_data: TextView get() = findViewById(R.id.tv_empty_data)
