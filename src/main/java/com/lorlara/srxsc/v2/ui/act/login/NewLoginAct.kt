package com.lorlara.srxsc.v2.ui.act.login

/**
 * The login screen under the name its callers use (jump2Login, normalJump).
 */
typealias NewLoginAct = LoginAct
