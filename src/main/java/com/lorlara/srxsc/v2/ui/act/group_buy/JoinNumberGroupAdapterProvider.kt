/*
 * Singleton function object; each invoke returns a new JoinNumberGroupAdapter using the
 * item_rv_join_number_group row layout.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.adapter.JoinNumberGroupAdapter

object JoinNumberGroupAdapterProvider :
    () -> JoinNumberGroupAdapter {

    override fun invoke() = JoinNumberGroupAdapter(R.layout.item_rv_join_number_group)
}
