/*
 * Per-read lookups for a screen with a TitleBar, a RecyclerView and one amount text; each read
 * repeats findViewById.
 */
package kotlinx.android.synthetic.main.activity_ready_send_redpicket

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R

val Activity.titleAddNewRed: TitleBar get() = findViewById(R.id.titleAddNewRed)
val Activity.recyclerList: RecyclerView get() = findViewById(R.id.recyclerList)
val Activity.tvCanWithdrawMoney: TextView get() = findViewById(R.id.tvCanWithdrawMoney)
