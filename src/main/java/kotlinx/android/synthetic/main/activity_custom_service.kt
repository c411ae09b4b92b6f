/*
 * Finds the activity's container FrameLayout anew on every read.
 */
package kotlinx.android.synthetic.main.activity_custom_service

import android.app.Activity
import android.widget.FrameLayout
import com.lorlara.srxsc.R

val Activity.container: FrameLayout get() = findViewById(R.id.container)
