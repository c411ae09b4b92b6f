/*
 * Holds one page of welfare goods from a response plus paging flags.
 */
package com.lorlara.srxsc.v2.ui.homenew

import com.lorlara.lib.http.BaseResponse

data class NewWelfareListResponse(
  val data: MutableList<NewWelfareListBean> = mutableListOf(),
) : BaseResponse() {
  /**
   * Body properties are excluded from the data-class equals, hashCode and copy.
   */
  var loadMore = false                                    // 上拉加载
  var hasMore=true                                       // 是否有更多的列表数据
}
