package com.lorlara.srxsc.vm

import com.raltazo.mvvm.callback.databind.BooleanObservableField

/**
 * 是否旋转
 */
val isWhetherToRotate by lazy { BooleanObservableField() }
