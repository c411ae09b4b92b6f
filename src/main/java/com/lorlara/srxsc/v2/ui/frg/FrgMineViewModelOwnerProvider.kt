/*
 * Function object that returns the fragment captured at construction, for APIs that take a () ->
 * Fragment producer.
 */
package com.lorlara.srxsc.v2.ui.frg

import androidx.fragment.app.Fragment

class FrgMineViewModelOwnerProvider(private val thisViewModels: Fragment): () -> Fragment {

    /**
     * Returns the same fragment it was built with on every call.
     */
    override fun invoke(): Fragment {
        return thisViewModels
    }

}
