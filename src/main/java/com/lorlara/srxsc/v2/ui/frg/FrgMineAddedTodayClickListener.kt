/*
 * Opens MyClientActNew from FrgMine when a logged-in user taps, after filtering repeated taps.
 * Logged-out users get the fragment's hint dialog with a new FrgMineAddedTodayLoginListener. The
 * throttle measures against the timestamp stored on view, not on the clicked v.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.v2.ui.distribution.MyClientActNew

class FrgMineAddedTodayClickListener: View.OnClickListener {

	private val view: View

	/**
	 * time is the throttle window in milliseconds. Because the test is strictly greater, even a
	 * value of 0 drops a second tap in the same millisecond.
	 */
	private val time: Long

	private val mine: FrgMine

	constructor(view: View, time: Long, mine: FrgMine) : super() {
		this.view = view
		this.time = time
		this.mine = mine
	}

  override fun onClick(v: View) {
    val nowTime = System.currentTimeMillis()
    // Clicks within time milliseconds of the last recorded click on view are ignored; a Checkable
    // view bypasses this throttle.
    if (nowTime - view.getLastClickTime() > time || view is Checkable) {
      // Record the click before navigating, so a quick second tap is dropped.
      view.setLastClickTime(nowTime)
        // An empty token counts as logged out and shows the login prompt.
        if (AccountManager.getToken().isEmpty()) {
          mine.apply {
            mHintDialog.show()
            mHintDialog.setMessage("请登录")
            mHintDialog.setOnHintDialogClickListener(FrgMineAddedTodayLoginListener(mine))
          }
        } else {
          // Only reached with a non-empty token.
          mine.startActivity(MyClientActNew::class.java)
        }
    }
  }
}
