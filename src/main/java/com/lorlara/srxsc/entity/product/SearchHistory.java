/*
 * Persists one search term and the time it was made as a LitePal database row.
 */
package com.lorlara.srxsc.entity.product;

import org.litepal.crud.LitePalSupport;

public class SearchHistory extends LitePalSupport{

    /**
     * 搜索词
     */
    public String searchKey;

    /**
     * 搜索时间
     */
    public Long createTime;
}
