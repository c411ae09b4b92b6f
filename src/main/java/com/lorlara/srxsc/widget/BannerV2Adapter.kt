package com.lorlara.srxsc.widget

import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter

/**
 * Banner adapter that starts empty; the pages come later through setDatas.
 */
abstract class BannerV2Adapter<T, VH : RecyclerView.ViewHolder> : BannerAdapter<T, VH>(mutableListOf())
