/*
 * Singleton function object; each invoke builds a new ActivityGroupCommitAdapter that uses the
 * item_rv_v2_group_commit row layout.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.adapter.ActivityGroupCommitAdapter

object ActivityGroupCommitAdapterProvider :
    () -> ActivityGroupCommitAdapter {

    override fun invoke() = ActivityGroupCommitAdapter(R.layout.item_rv_v2_group_commit)
}
