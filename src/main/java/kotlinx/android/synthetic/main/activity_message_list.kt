package kotlinx.android.synthetic.main.activity_message_list

import android.app.Activity
import android.view.View
import com.lorlara.srxsc.R

val Activity.rx_title: View get() = findViewById(R.id.rx_title)
