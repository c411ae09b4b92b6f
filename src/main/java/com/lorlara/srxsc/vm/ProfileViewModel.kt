/*
 * Declares a profile ViewModel that adds nothing to its base class.
 */
package com.lorlara.srxsc.vm

import android.app.Application
import com.lorlara.lib.base.BaseViewModel

class ProfileViewModel(application: Application) : BaseViewModel(application) {

}
