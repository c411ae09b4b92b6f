/*
 * Holds one Int, typeHot, in a data class.
 */
package com.lorlara.srxsc.v2.ui.group

data class GroupHot(var typeHot: Int)
