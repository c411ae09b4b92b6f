/*
 * Event carrying a nullable Int type that is zero when not given.
 */
package com.lorlara.lib.base

class RefreshCommentListEvent(val type: Int? = 0)
