/*
 * Fragment lookups that go through requireView(), so a read made before onCreateView returns a
 * view, or after onDestroyView, throws IllegalStateException.
 */
package kotlinx.android.synthetic.main.fragment_card_buy_record_new

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.widget.NoScrollWebView

val Fragment.rvCoupon: RecyclerView get() = requireView().findViewById(R.id.rvCoupon)
val Fragment.webContainer: NoScrollWebView get() = requireView().findViewById(R.id.webContainer)
