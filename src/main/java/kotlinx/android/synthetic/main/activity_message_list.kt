/*
 * Looks up rx_title as RxTitle in the activity's content on each access.
 */
package kotlinx.android.synthetic.main.activity_message_list

import android.app.Activity
import com.lorlara.srxsc.R
import com.raltazo.mvvm.widget.RxTitle

val Activity.rx_title: RxTitle get() = findViewById(R.id.rx_title)
