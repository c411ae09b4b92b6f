/*
 * Holds two nullable flags for text hints on the evaluate and feedback buttons.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

data class EvaluateInfoBean(
    var is_show_evaluate_text: Boolean? = null, //是否显示评价按钮文字提示
    var is_show_feedback_text: Boolean? = null,
){
    override fun toString(): String {
        // Values stay unquoted, giving true, false or null.
        return "{\"is_show_evaluate_text\":$is_show_evaluate_text,\"is_show_feedback_text\":$is_show_feedback_text}"
    }
}
