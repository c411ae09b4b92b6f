/*
 * Empty class with a no-argument constructor and no fields or behaviour.
 */
package com.lorlara.lib.base

class ParamData()
