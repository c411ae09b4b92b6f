/*
 * Lets the user pick a phone number from the device contacts and returns it to the caller as an
 * activity result. initData reads the contacts as JSON through GetContactData, parses it with Gson
 * into ContactDataBean objects, preselects entries equal to the passed number and gives the list
 * to ContactDataAdapter. Tapping a number that passes the phone check finishes with RESULT_OK and
 * the chosen ContactDataPhone as JSON under "data". Any other number only shows a toast.
 */
package com.lorlara.srxsc.v2.ui.live

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.raltazo.mvvm.ext.util.toJson
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.GsonUtil
import com.lorlara.srxsc.utils.drawableTop
import com.lorlara.srxsc.v2.ui.live.model.ContactDataBean
import com.lorlara.srxsc.v2.ui.live.model.ContactDataPhone

/**
 * 读取联系人
 */
class GetContactActivity :
    ViewModelActivity<LifeServiceViewModel>(R.layout.activity_get_contact) {

    companion object {

        const val MOBILE = "mobile"

        /**
         * The caller gets the pick in onActivityResult under requestCode. mobile only decides
         * which phone entry starts selected.
         */
        fun open(activity: Activity, requestCode: Int, mobile: String) {
            val intent = Intent(activity, GetContactActivity::class.java).apply {
                putExtra(MOBILE, mobile)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    var mobile = ""

    val mAdapter = ContactDataAdapter(object : OnContactItemListener {
        override fun onItemClick(bean: ContactDataPhone, isPhone: Boolean) {
            bean.number?.let {
                if (isPhone) {
                    // The extra goes onto the intent that started this activity, so the result
                    // also carries back the mobile extra it was opened with.
                    intent.putExtra("data", bean.toJson())
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    showToast("该号码不能充值", this@GetContactActivity)
                }
            }
        }
    })

    override fun setViewModel(): LifeServiceViewModel =
        ViewModelProvider.AndroidViewModelFactory(application).run {
            ViewModelProvider(this@GetContactActivity, this)[LifeServiceViewModel::class.java]
        }

    override fun initViewModel() {

    }

    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleBar)
    }

    override fun initUI() {
        findViewById<RecyclerView>(R.id.rvContactList).apply {
            adapter = mAdapter

        }
        // The adapter shows this view when the parsed list is empty, for example when the device
        // has no contacts.
        mAdapter.setEmptyView(layoutInflater.inflate(R.layout.layout_empty_data, null).apply {
            val tvNoContent = findViewById<View>(R.id.tvEmpty)
            (tvNoContent as TextView).drawableTop(R.drawable.ic_fill_view)
        })
    }


    override fun initData() {
        mobile = intent.getStringExtra(MOBILE).orEmpty()
        val mData = GetContactData.instance.queryContactData(this)
        val list: MutableList<ContactDataBean> =
            GsonUtil.buildGson().fromJson<MutableList<ContactDataBean>>(
                mData.toString(), object : TypeToken<MutableList<ContactDataBean>>() {}.type
            )
        list.forEach {
            it.phone.forEach {
                // This is an exact string match, so a stored number written with spaces does not
                // match the same digits passed without spaces.
                if (it.number == mobile) {
                    it.isSelected = true
                    mAdapter.notifyDataSetChanged()
                }
            }
        }

        mAdapter.setNewInstance(list)
    }
}
