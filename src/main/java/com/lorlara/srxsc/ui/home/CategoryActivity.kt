package com.lorlara.srxsc.ui.home

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.srxsc.R
import com.lorlara.srxsc.vm.CategoryViewModel

class CategoryActivity : ViewModelActivity<CategoryViewModel>(R.layout.activity_category) {

    override fun setViewModel(): CategoryViewModel =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(CategoryViewModel::class.java)

    override fun initUI() {
        if (manager.findFragmentById(R.id.category_fm) == null) {
            transaction.add(R.id.category_fm, categoryFragment)
            transaction.commit()
        }
    }

    var manager: FragmentManager = supportFragmentManager

    /**
     * The transaction is begun when the activity is constructed and is committed at most once in initUI; a
     * second commit of the same transaction throws.
     */
    var transaction: FragmentTransaction = supportFragmentManager.beginTransaction()

    /**
     * Built with showBack true so the fragment's title bar shows its back button.
     */
    private val categoryFragment by lazy {
        CategoryFragment.newInstance(true)
    }

    override fun initViewModel() {

    }

    override fun initData() {

    }
}
