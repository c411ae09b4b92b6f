/*
 * Holds one spec value and its mutable selection and availability flags.
 */
package com.lorlara.srxsc.entity.product

data class SpecValueEntity(
    val id: Long? = null,
    val value: String? = null
) {
    var selected: Boolean = false//是否选中
    var isEnabled: Boolean = true//是否可用
    var enabled: Boolean
        get() = isEnabled
        /**
         * enabled has no flag of its own and reads and writes isEnabled; its setter is named
         * enable on the JVM.
         */
        @JvmName("enable") set(value) { isEnabled = value }
}
