/*
 * Finds the bottom TabLayout from Material Components on each read.
 */
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import com.google.android.material.tabs.TabLayout
import com.lorlara.srxsc.R

val Activity.bottomTab: TabLayout get() = findViewById(R.id.bottomTab)
