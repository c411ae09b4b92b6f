/*
 * Mutable success flag for a payment status update, defaulting to true.
 */
package com.lorlara.srxsc.entity

data class AgentPaymentStatusUpdate(var success: Boolean = true)
