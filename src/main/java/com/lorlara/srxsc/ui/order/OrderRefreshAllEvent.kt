/*
 * Carries no data, so only its type distinguishes this event.
 */
package com.lorlara.srxsc.ui.order

class OrderRefreshAllEvent
