/*
 * Lets the user pick a red packet cover from a list of cover strings sent by the caller, and hands
 * the choice back as an activity result. start launches it for a result with the list under
 * COVER_LIST and the current cover under POS. initData moves any entry equal to POS to the front
 * and selects position 0. Tapping a row returns its pack_cover_bg under "data" with RESULT_OK and
 * finishes, while cancel finishes without setting a result.
 */
package com.lorlara.srxsc.v2.ui.redpacket

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.vm.InviteCustomersViewModel
import kotlin.jvm.JvmStatic

class RedPicketCoverActivity :
    ViewModelActivity<InviteCustomersViewModel>(R.layout.activity_red_picket_cover) {
    override fun statusTitleBar(): View? {
        return findViewById<TitleBar>(R.id.titleAddNewRed)
    }

    private val itemAdapter by lazy {
        ReadySendRedpackAdapter()
    }

    private var list = mutableListOf<RedPackCoverGallery>()

    override fun setViewModel(): InviteCustomersViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(InviteCustomersViewModel::class.java)
    }

    override fun initUI() {
        findViewById<RecyclerView>(R.id.recyclerCoverList).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerCoverList).adapter = itemAdapter
        // The result is put on the activity's own incoming intent, so the returned intent also
        // still carries COVER_LIST and POS.
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            setResult(
                Activity.RESULT_OK,
                intent.putExtra("data", itemAdapter.data[position].pack_cover_bg)
            )
            finish()
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { finish() }
    }

    private var beanbg = ""
    override fun initData() {
        beanbg = intent.getStringExtra(POS) ?: ""
        // Without the list extra, list stays empty and the adapter receives an empty list.
        intent.getStringArrayListExtra(COVER_LIST)?.also { datas ->
            list.clear()
            // Example: datas [a, b, c] with beanbg "c" gives [c, a, b]. With no match the order is
            // unchanged, and position 0 is still selected.
            datas.forEachIndexed { index, data ->
                if (beanbg == data) {
                    list.add(0, RedPackCoverGallery(beanbg))
                } else {
                    list.add(RedPackCoverGallery(data))
                }
            }
        }
        itemAdapter.setNewInstance(list)
        // Index 0 holds the current cover whenever POS matched an entry.
        itemAdapter.setSelected(0)
    }

    override fun initViewModel() {

    }

    companion object {
        const val POS = "POS"

        const val COVER_LIST = "COVER_LIST"

        @JvmStatic
        fun start(
            context: Activity,
            list: ArrayList<String>,
            requestCode: Int,
            p: String = "0"
        ) {
            context.startActivityForResult(
                Intent(context, RedPicketCoverActivity::class.java)
                    .putExtra(COVER_LIST, list)
                    .putExtra(POS, p),
                requestCode
            )
        }
    }

}
