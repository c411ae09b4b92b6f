/*
 * Edits the user's profile: nickname, birthday, gender, area and avatar. Each edit writes into
 * viewModel.userInfo and then calls UpdateUserInfo, which sends every field in one call, so
 * changing one field resends them all. initData loads the province list and the current profile,
 * and the userInfoData observer copies the response into userInfo and the views. An avatar picked
 * through Matisse is shown at once and uploaded, and UpdateUserInfo runs again when
 * refundImgLiveData reports success.
 */
package com.lorlara.srxsc.ui.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.interfaces.IPickerViewData
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.ToastUtil
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.mine.UserInfoResponse
import com.lorlara.srxsc.popup.SelectedGenderDialog
import com.lorlara.srxsc.utils.AreaEntity
import com.lorlara.srxsc.utils.CityEntity
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.MatisseUtils
import com.lorlara.srxsc.vm.UserInfoViewModel
import com.zhihu.matisse.Matisse
import java.text.SimpleDateFormat
import java.util.Locale
import razerdp.util.KeyboardUtils

class UserInfoActivity : ViewModelActivity<UserInfoViewModel>(R.layout.activity_user_info) {

    /**
     * Built lazily so the activity context and getString are ready on first use. The boolean array
     * shows year, month and day and hides hour, minute and second. A picked date is formatted by
     * datePatten, e.g. 5 March 2000 becomes 2000-03-05, then stored, shown and sent.
     */
    private val datePicker: TimePickerView by lazy { TimePickerBuilder(this,
        OnTimeSelectListener { date, v ->
        datePicker.dismiss()
        viewModel.userInfo?.birthday = datePatten.format(date)
        findViewById<TextView>(R.id.tvUserBirthday).text = datePatten.format(date)
            UpdateUserInfo()
    }).setType(booleanArrayOf(true, true, true, false, false, false)).setTitleText(getString(R.string.birthday)).build() }

    /**
     * The three indices come from the UI lists that initUI passes to setPicker, but they are
     * looked up in provinceList. Both must therefore share order and nesting: picks (2, 0, 3) mean
     * the fourth area of the first city of the third province.
     */
    private val option: OptionsPickerView<IPickerViewData> by lazy {  OptionsPickerBuilder(this,
        OnOptionsSelectListener { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
            viewModel.provinceList?.let {
                val province = it[options1]
                // The casts assume cityList holds CityEntity items and areaList holds AreaEntity
                // items.
                val cities = province.cityList[option2] as CityEntity
                val areas = cities.areaList[options3] as AreaEntity
                // Names are joined with no separator, the same way the profile loader builds this
                // label.
                findViewById<TextView>(R.id.tvUserArea).text = province.provinceName + cities.cityName + areas.areaName
                // These fields take the picked ids as strings, as the server response fills them.
                viewModel.userInfo?.province_id = province.provinceId.toString()
                viewModel.userInfo?.city_id = cities.cityId.toString()
                viewModel.userInfo?.district_id = areas.id.toString()
                ToastUtil.show(areas.id.toString())
                UpdateUserInfo()
            }
        })
            .build()
    }
    /**
     * Shared by the date picker for both the stored value and the label, so the two always match.
     */
    private val datePatten: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * onActivityResult matches this code to recognise the Matisse picture result.
     */
    val requestCodePicture = 1011

    /**
     * The dialog reports an Int code. 1 shows the man label, 2 the women label, and any other
     * value the miss label. The code is stored as its string form, e.g. "2".
     */
    internal val genderPopupWindow: SelectedGenderDialog by lazy { SelectedGenderDialog(
        context = this,
        onSelected = {
            genderPopupWindow.dismiss()
            viewModel.userInfo?.gender = it.toString()
            findViewById<TextView>(R.id.tvUserGender).text =
                when(it){
                    1 -> getString(R.string.man)
                    2 -> getString(R.string.women)
                    else -> getString(R.string.miss)
                }
            UpdateUserInfo()
        }) }

    override fun setViewModel(): UserInfoViewModel =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(UserInfoViewModel::class.java)


    override fun statusTitleBar(): View? {
        return findViewById<TitleBar>(R.id.titleUserInfo)
    }

    override fun initUI() {
        findViewById<TextView>(R.id.tvUserBirthday).setOnClickListener {
            datePicker.show()
        }
        findViewById<EditText>(R.id.tvUserNickname).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Fires on every character change, so each keystroke sends a full profile update.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.userInfo?.nickname = s.toString()
                UpdateUserInfo()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        findViewById<TextView>(R.id.tvUserGender).setOnClickListener {
            genderPopupWindow.showPopupWindow()
        }
        findViewById<TextView>(R.id.tvUserArea).setOnClickListener {
            // Clicks do nothing until provinceUIData has been filled, which initData starts
            // through getProvinceFromAssets.
            viewModel.provinceUIData?.let {
                if (KeyboardUtils.isOpen()) {
                    KeyboardUtils.close(this)
                }
                // The lists are set again on each click, so the picker always reflects the current
                // provinceUIData.
                option.setPicker(
                    it.provinceUIList as List<IPickerViewData>,
                    it.cityUIList as List<List<IPickerViewData>>,
                    it.areaUIList as
                            List<List<List<IPickerViewData>>>
                )
                option.show()
            }
        }

        findViewById<ImageView>(R.id.ivUserAvatarEdt).setOnClickListener {
            // The picker opens only after read permission is granted; otherwise a toast explains
            // the denial. The chosen picture comes back through onActivityResult under
            // requestCodePicture.
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, {
                MatisseUtils.selectPicture(this, requestCodePicture, 1)
            }, { toast(getString(R.string.read_permission_deny)) })

        }
    }

    /**
     * The province data feeds the area picker, and getUserInfo_2 leads to the userInfoData
     * observer below.
     */
    override fun initData() {
        viewModel.getProvinceFromAssets()
        viewModel.getUserInfo_2()
    }

    override fun initViewModel() {

        viewModel.userInfoData.observe(this,{ resource ->
            handlerResponseStatus(resource.status, resource.statusTip, false)
            if (resource.status == HttpResponseStatus.Status.SUCCESS) {
                (resource.response as UserInfoResponse?).let {
                    it?.data?.let {
                        viewModel.userInfo?.nickname = it.nickname
                        viewModel.userInfo?.birthday = it.birthday
                        viewModel.userInfo?.gender = it.gender.toString()
                        // toString on a null id gives the text "null", which UpdateUserInfo later
                        // sends as is.
                        viewModel.userInfo?.province_id = it.province_id.toString()
                        viewModel.userInfo?.city_id = it.city_id.toString()
                        viewModel.userInfo?.district_id = it.district_id.toString()
                        viewModel.userInfo?.avatar = it.avatar.toString()
                        ImageUtils.loadCircleImage(this, findViewById<ImageView>(R.id.ivUserAvatar), it.avatar.toString())
                        // setText triggers the nickname TextWatcher, so loading the profile also
                        // sends an update with the values copied just above.
                        findViewById<EditText>(R.id.tvUserNickname).setText(it.nickname)
                        findViewById<TextView>(R.id.tvUserBirthday).text = it.birthday
                        // Only province is checked here; a null city or district would appear as
                        // "null" in the label.
                        if(it.province != null)
                            findViewById<TextView>(R.id.tvUserArea).setText("${it.province}${it.city}${it.district}")
                        when(it.gender){
                            1 -> findViewById<TextView>(R.id.tvUserGender).text = getString(R.string.man)
                            2 -> findViewById<TextView>(R.id.tvUserGender).text = getString(R.string.women)
                            else -> findViewById<TextView>(R.id.tvUserGender).text = getString(R.string.miss)
                        }
                        // member_remain is asserted non-null. The label changes only for positive
                        // counts, e.g. 30 gives 剩余30天; otherwise it keeps its layout text.
                        if(it.member_remain!! > 0){
                            findViewById<TextView>(R.id.tvUserVipLimit).text = "剩余${it.member_remain}天"
                        }
                    }

                }
            }
        })

        // A successful upload resends the whole profile through UpdateUserInfo.
        viewModel.refundImgLiveData.observe(this){ resource ->
            if (resource.status == HttpResponseStatus.Status.SUCCESS) {
                UpdateUserInfo()
            }

        }
    }

    /**
     * It reads userInfo at call time, so every caller sets its field before calling. When userInfo
     * is null, the toString fields go as "null" and gender and avatar go as empty strings.
     */
    fun UpdateUserInfo(){
        // Nullable receivers go through toString(), so a missing field is sent as the text "null".
        // Gender and avatar go empty when missing.
        viewModel.userInfo.apply {
            viewModel.UpdateUserInfo(this?.nickname.toString(),this?.birthday.toString(),this?.gender.orEmpty(),
                this?.province_id.toString(),
                this?.city_id.toString(),
                this?.district_id.toString(),
                this?.avatar.orEmpty()
                )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode){
                requestCodePicture -> {
                    // The first path is shown as a circular preview before the upload finishes,
                    // and the whole list is passed to uploadPicture. A null entry falls back to an
                    // empty path.
                    val result = Matisse.obtainPathResult(data)

                    result?.let {
                        ImageUtils.loadCircleImage(
                            this,
                            findViewById(R.id.ivUserAvatar),
                            it[0] ?: ""
                        )
                        viewModel.uploadPicture(it)
                    }

                }

            }
        }
    }
}
