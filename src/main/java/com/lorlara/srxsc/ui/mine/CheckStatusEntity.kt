package com.lorlara.srxsc.ui.mine

/**
 * 全选和任意选中的状态
 */
data class CheckStatusEntity(var allCheck: Boolean = false, var checkAny: Boolean = false)
