/*
 * Finders for an invite screen's share rows, QR and share images, invite code and withdrawable
 * amount text. The row containers are typed only as View, and each read repeats findViewById.
 */
package kotlinx.android.synthetic.main.activity_coustomers_invite

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorlara.srxsc.R

val Activity.tvReceiveRewards: View get() = findViewById(R.id.tvReceiveRewards)
val Activity.llWx: View get() = findViewById(R.id.llWx)
val Activity.llFriend: View get() = findViewById(R.id.llFriend)
val Activity.llPoster: View get() = findViewById(R.id.llPoster)
val Activity.llRedPicket: View get() = findViewById(R.id.llRedPicket)
val Activity.relHasRedPicket: View get() = findViewById(R.id.relHasRedPicket)
/**
 * ImageView typing lets images be set straight onto these two without a cast.
 */
val Activity.imgInviteShare: ImageView get() = findViewById(R.id.imgInviteShare)
val Activity.imgInviteShareQRCode: ImageView get() = findViewById(R.id.imgInviteShareQRCode)
val Activity.tvInviteShareCode: TextView get() = findViewById(R.id.tvInviteShareCode)
val Activity.llNotRedPicket: View get() = findViewById(R.id.llNotRedPicket)
val Activity.tvCanWithdrawMoney: TextView get() = findViewById(R.id.tvCanWithdrawMoney)
val Activity.relInviteShare: View get() = findViewById(R.id.relInviteShare)
