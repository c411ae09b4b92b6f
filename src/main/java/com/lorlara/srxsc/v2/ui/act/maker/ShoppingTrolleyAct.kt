/*
 * Hosts the cart screen: initUI makes the back button finish the activity and adds a
 * NewCartFragment, created with argument "1", into the R.id.fragment container. The view model is
 * a plain BaseViewModel obtained through AndroidViewModelFactory with the application.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.cart.NewCartFragment
import kotlinx.android.synthetic.main.ac_shopping_trolley.*

/**
 * 购物车
 */
class ShoppingTrolleyAct : ViewModelActivity<BaseViewModel>(R.layout.ac_shopping_trolley) {

    override fun setViewModel() = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(BaseViewModel::class.java)

    override fun initUI() {

        ivBack.setOnClickListener {
            finish()
        }

        //创建一个fragment
        val fragment = NewCartFragment.newInstance("1")

        //切换显示fragment
        supportFragmentManager.beginTransaction().apply {
            add(R.id.fragment, fragment)
            commit()
            show(fragment)
        }


    }
}
