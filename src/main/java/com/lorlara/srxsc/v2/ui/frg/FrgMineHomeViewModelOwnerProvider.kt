/*
 * Wraps a fragment as a () -> Fragment function that returns that same fragment on each call.
 */
package com.lorlara.srxsc.v2.ui.frg

import androidx.fragment.app.Fragment

class FrgMineHomeViewModelOwnerProvider(private val thisViewModels: Fragment): () -> Fragment {

    /**
     * Always hands back the fragment passed to the constructor.
     */
    override fun invoke(): Fragment {
        return thisViewModels
    }

}
