/*
 * Inflates fr_ordinary through BaseFragment but wires no views and observes nothing, because
 * initView applies an empty block and createObserver is empty.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrOrdinaryBinding
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.vm.BaseModel

class OrdinaryFrg : BaseFragment<BaseModel, FrOrdinaryBinding>() {

    val viewModel: BaseModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.apply {
        }
    }

    override fun createObserver() {
    }

    override fun layoutId(): Int = R.layout.fr_ordinary

    companion object {
        fun newInstance(): OrdinaryFrg {
            // An empty Bundle is attached so that arguments is non-null for any code that reads
            // it.
            val args = Bundle()
            val fragment = OrdinaryFrg()
            fragment.arguments = args
            return fragment
        }
    }
}
