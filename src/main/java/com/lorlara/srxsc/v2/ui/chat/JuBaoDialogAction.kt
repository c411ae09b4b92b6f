/*
 * A no-argument action that does nothing when invoked.
 */
package com.lorlara.srxsc.v2.ui.chat

import kotlin.jvm.functions.Function0

object JuBaoDialogAction : Function0<Unit> {
    override fun invoke() {
    }
}
