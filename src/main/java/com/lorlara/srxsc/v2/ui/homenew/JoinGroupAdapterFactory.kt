/*
 * Builds a new JoinGroupAdapter bound to the join-group item layout each time it is invoked.
 */
package com.lorlara.srxsc.v2.ui.homenew

import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.adapter.JoinGroupAdapter

internal object JoinGroupAdapterFactory : () -> JoinGroupAdapter {
    override fun invoke(): JoinGroupAdapter {
        return JoinGroupAdapter(R.layout.item_rv_v2_join_group)
    }
}
