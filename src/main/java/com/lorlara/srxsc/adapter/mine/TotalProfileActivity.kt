/*
 * Hosts the profile screen in the activity_profile layout, supplying a ProfileViewModel obtained
 * through an AndroidViewModelFactory tied to the application.
 */
package com.lorlara.srxsc.adapter.mine

import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.srxsc.R
import com.lorlara.srxsc.vm.ProfileViewModel

class TotalProfileActivity : ViewModelActivity<ProfileViewModel>(R.layout.activity_profile) {
    override fun setViewModel(): ProfileViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
            ProfileViewModel::class.java
        )
    }
}
