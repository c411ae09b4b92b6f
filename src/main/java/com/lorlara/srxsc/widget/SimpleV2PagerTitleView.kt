/*
 * Adds no behaviour to SimplePagerTitleView; being open, subclasses can extend it.
 */
package com.lorlara.srxsc.widget

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

open class SimpleV2PagerTitleView(context: Context) : SimplePagerTitleView(context)
