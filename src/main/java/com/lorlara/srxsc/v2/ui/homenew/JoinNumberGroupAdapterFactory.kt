/*
 * Builds a new JoinNumberGroupAdapter bound to the join-number item layout each time it is
 * invoked.
 */
package com.lorlara.srxsc.v2.ui.homenew

import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.adapter.JoinNumberGroupAdapter

internal object JoinNumberGroupAdapterFactory : () -> JoinNumberGroupAdapter {
    override fun invoke(): JoinNumberGroupAdapter {
        return JoinNumberGroupAdapter(R.layout.item_rv_join_number_group)
    }
}
