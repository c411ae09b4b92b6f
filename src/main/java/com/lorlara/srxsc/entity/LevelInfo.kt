/*
 * Holds a level record with integer id, integer level and name.
 */
package com.lorlara.srxsc.entity

data class LevelInfo(val id: Int, val level: Int, val name: String)
