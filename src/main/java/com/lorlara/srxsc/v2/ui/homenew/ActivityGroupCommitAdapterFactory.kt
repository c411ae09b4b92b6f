/*
 * Builds a new ActivityGroupCommitAdapter bound to the group comment item layout each time it is
 * invoked.
 */
package com.lorlara.srxsc.v2.ui.homenew

import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.adapter.ActivityGroupCommitAdapter

internal object ActivityGroupCommitAdapterFactory : () -> ActivityGroupCommitAdapter {
    override fun invoke(): ActivityGroupCommitAdapter {
        return ActivityGroupCommitAdapter(R.layout.item_rv_v2_group_commit)
    }
}
