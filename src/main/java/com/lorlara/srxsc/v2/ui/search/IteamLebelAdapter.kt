package com.lorlara.srxsc.v2.ui.search

/**
 * The label adapter under the name the goods cards use.
 */
typealias IteamLebelAdapter = ItemLebelAdapter2
