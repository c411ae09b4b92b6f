/*
 * A view model for bank card screens that holds a private MineManager; its bandCard method takes
 * no arguments and makes no call.
 */
package com.lorlara.srxsc.vm

import android.app.Application

import com.lorlara.lib.base.BaseViewModel
import com.lorlara.srxsc.manager.MineManager

/**
 *  @desc    : 银行卡集合ViewModel
 */
class BandCardViewModel(application: Application) : BaseViewModel(application) {

    private val manager = MineManager()

    fun bandCard(){
    }

}
