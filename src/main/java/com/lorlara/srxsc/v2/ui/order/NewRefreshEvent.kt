/*
 * Event object that carries an integer type, which defaults to 0.
 */
package com.lorlara.srxsc.v2.ui.order

class NewRefreshEvent(val type: Int = 0)
