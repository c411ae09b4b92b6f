/*
 * Event carrying a nullable Int content that is null when not given.
 */
package com.lorlara.lib.base

class RefreshHomeFirstEvent(val content: Int? = null)
