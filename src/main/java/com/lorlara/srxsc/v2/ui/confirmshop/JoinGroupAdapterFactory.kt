/*
 * Used as a function value: each call builds a new adapter, so no adapter instance is shared
 * between lists.
 */
package com.lorlara.srxsc.v2.ui.confirmshop

import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.adapter.JoinGroupAdapter

/**
 * Builds a fresh JoinGroupAdapter bound to the join-group item layout on every call.
 */
internal object JoinGroupAdapterFactory : () -> JoinGroupAdapter {
    override fun invoke(): JoinGroupAdapter {
        return JoinGroupAdapter(R.layout.item_rv_v2_join_group)
    }
}
