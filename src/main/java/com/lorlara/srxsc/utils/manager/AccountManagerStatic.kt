/*
 * Function form of the account manager's user-info read; it passes the call straight through.
 */
package com.lorlara.srxsc.utils.manager

import com.lorlara.lib.utils.manager.AccountManager

fun getUserInfo(manager: AccountManager) = manager.getUserInfo()
