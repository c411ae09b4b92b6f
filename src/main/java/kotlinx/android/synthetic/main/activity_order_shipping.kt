package kotlinx.android.synthetic.main.activity_order_shipping

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R

val Activity.titleOrderShipping: View get() = findViewById(R.id.titleOrderShipping)
val Activity.rvOrderShipping: RecyclerView get() = findViewById(R.id.rvOrderShipping)
val Activity.tvCopy: View get() = findViewById(R.id.tvCopy)
