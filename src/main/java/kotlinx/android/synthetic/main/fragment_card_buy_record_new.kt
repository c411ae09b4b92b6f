package kotlinx.android.synthetic.main.fragment_card_buy_record_new

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R

val Fragment.rvCoupon: RecyclerView get() = requireView().findViewById(R.id.rvCoupon)
val Fragment.webContainer: View get() = requireView().findViewById(R.id.webContainer)
