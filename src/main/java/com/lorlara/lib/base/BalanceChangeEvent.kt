/*
 * Declares an empty class whose instances hold no state and define no behaviour.
 */
package com.lorlara.lib.base

class BalanceChangeEvent
