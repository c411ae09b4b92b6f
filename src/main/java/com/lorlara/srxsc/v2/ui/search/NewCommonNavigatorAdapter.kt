/*
 * Supplies MagicIndicator tab titles for a ViewPager2. Each index gets a scaling title view
 * labelled from titleList, black normally and the app colour when selected. Tapping a title
 * switches the pager to that page, and no indicator is drawn.
 */
package com.lorlara.srxsc.v2.ui.search

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.widget.ScaleTransitionPager26TitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class NewCommonNavigatorAdapter(
    val size: Int,
    val titleList: List<String>,
    val mViewPager2: ViewPager2
) : CommonNavigatorAdapter() {
    /**
     * The count comes from size, not titleList, so a size larger than the list makes getTitleView
     * throw for the extra indices.
     */
    override fun getCount(): Int = size

    override fun getTitleView(
        context: Context,
        index: Int
    ): IPagerTitleView {
        return ScaleTransitionPager26TitleView(context, 0.65f, 24).apply {
            text = titleList[index]
            textSize = 15f
            normalColor = CommonUtil.getColor(context, R.color.black)
            selectedColor = CommonUtil.getColor(context, R.color.app_app)
            setOnClickListener {
                mViewPager2.currentItem = index
            }
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator? = null
}
