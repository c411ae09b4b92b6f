/*
 * Carries an optional search text, null when none is given.
 */
package com.lorlara.srxsc.v2.ui.order

class OrderSearchEvent(val content:String? = null)
