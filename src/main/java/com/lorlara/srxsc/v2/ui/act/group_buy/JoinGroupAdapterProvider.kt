/*
 * Each invoke of this singleton returns a fresh JoinGroupAdapter built with item_rv_v2_join_group.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.adapter.JoinGroupAdapter

object JoinGroupAdapterProvider : () -> JoinGroupAdapter {

    override fun invoke() = JoinGroupAdapter(R.layout.item_rv_v2_join_group)
}
