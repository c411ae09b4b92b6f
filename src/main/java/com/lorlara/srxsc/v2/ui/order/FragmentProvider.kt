/*
 * Wraps one fixed fragment as a no-argument function that returns it.
 */
package com.lorlara.srxsc.v2.ui.order

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment): () -> Fragment {

    override fun invoke(): Fragment = fragment
}
