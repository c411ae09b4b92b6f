/*
 * Binds a fixed list of fragments to a ViewPager through an anonymous FragmentPagerAdapter, one
 * page per list entry in list order.
 */
package com.lorlara.srxsc.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

object ViewPagerUtils {

    /**
     * One page per fragment, only the current one resumed.
     */
    fun setupViewPager(viewPager: ViewPager, fragments: List<Fragment>, fragmentManager: FragmentManager) {
        viewPager.adapter = object : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size

            // Position always lies in 0 until fragments.size, the range that getCount reports.
            override fun getItem(position: Int): Fragment = fragments[position]
        }
    }
}
