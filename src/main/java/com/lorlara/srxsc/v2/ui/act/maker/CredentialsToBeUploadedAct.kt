/*
 * Lets the user pick up to three images, uploads each one through ProxyViewModel, and submits the
 * returned strings as a single comma-joined value. The add-picture click opens the album with
 * ALBUM_CODE_1. onActivityResult then replaces selectList, refreshes the adapter, clears imgList
 * and starts one upload per picked item. Each successful result on fileLiveData is appended to
 * imgList, which the save button joins and passes to applyImage. When applyImageLiveData succeeds,
 * the screen hides the save button and finishes itself along with LoanPaymentAct.INDEX.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.raltazo.mvvm.decoration.DividerItemDecoration
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.util.loadImage
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcCredentialsToBeUploadedBinding
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.adapter.GridImageAdapter
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.ProxyViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.meiqia.meiqiasdk.util.MQIntentBuilder

class CredentialsToBeUploadedAct : BaseActivity<BaseModel,AcCredentialsToBeUploadedBinding>() {
    /**
     * The same value is sent to Tools.openAlbum and matched in onActivityResult, so changing only
     * one of the two stops results from being handled.
     */
    var ALBUM_CODE_1 = 1
    /**
     * Created on first access in initView; its add-picture callback starts the album picker.
     */
    val mAdapter by lazy {
        GridImageAdapter(this, object : GridImageAdapter.onAddPicClickListener{
            override fun onAddPicClick() {
                Tools.openAlbum(ALBUM_CODE_1,this@CredentialsToBeUploadedAct)
            }
        })
    }

    val viewModel: ProxyViewModel by viewModels()


    /**
     * ACTION_DIAL only opens the dialer with the number filled in; for example "123" becomes the
     * URI tel:123.
     */
    fun callPhone(phoneNum: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    /**
     * selectList holds the picked media the adapter shows; imgList holds one string per successful
     * upload, in the order the results arrive.
     */
    var selectList =  ArrayList<LocalMedia>()
    var imgList = ArrayList<String>()

    override fun layoutId(): Int = R.layout.ac_credentials_to_be_uploaded

    override fun initView(savedInstanceState: Bundle?) {

        // Defaults to 1 when the extra is absent; only values above 1 reveal llType and use the
        // longer status text.
        val lv = intent.getIntExtra("lv",1)
        val kefuMobile = intent.getStringExtra("kefu_mobile")

        findViewById<RxTitle>(R.id.rx_title).init("待上传凭证",this)

        mDatabind.tvPay.setOnClickListener {
            startActivity(MQIntentBuilder(this).build())
        }

        mDatabind.tvServer.setSingleClickListener(time = 1000L) {
            callPhone(kefuMobile!!)
        }

        if(lv > 1){
            mDatabind.tvStatus.text = "已提交，请上传转账完成凭证"
            mDatabind.llType.visibility = View.VISIBLE
        }else{
            mDatabind.tvStatus.text = "已提交"
        }


        mAdapter.setList(selectList)
        // The grid accepts at most three images.
        mAdapter.setSelectMax(3)
        mDatabind.tvLv.text = "联创等级$lv"
        mDatabind.ivLv.loadImage(viewModel.getLv(lv))
        mDatabind.recyclerView.adapter = mAdapter
        mDatabind.recyclerView.addItemDecoration(DividerItemDecoration(4, 32, false))


        mDatabind.tvSave.setSingleClickListener(time = 1000L) {
            if(imgList.isEmpty()){
                showToast("请选择图片！")
                return@setSingleClickListener
            }
            // For imgList ["a","b"], the loop builds "a,b," and deleting the last character gives
            // "a,b".
            val sb = StringBuilder()
            imgList.forEach {
                sb.append(it).append(",")
            }
            if(sb.isNotEmpty()){
                sb.deleteCharAt(sb.lastIndex)
            }
            viewModel.applyImage(sb.toString())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick leaves the earlier selection and imgList as they were.
        if(resultCode != RESULT_OK) return
        if(requestCode == ALBUM_CODE_1){
            // Clearing first means results from a previous selection are not submitted along with
            // the new one.
            imgList.clear()
            selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
            mAdapter.setList(selectList)
            mAdapter.notifyDataSetChanged()
            for(media in selectList){
                // Uses the compressed file when one exists, otherwise the real path.
                val path = if (media.isCompressed) media.compressPath else media.realPath
                viewModel.uploadSingPicture(path)
            }
        }

    }

    override fun createObserver() {
        super.createObserver()
        viewModel.applyImageLiveData.observe(this,{
            parseState(it,{
                // The save button is hidden before finishing, so it cannot be tapped a second
                // time.
                mDatabind.tvSave.visibility = View.GONE
                LoanPaymentAct.INDEX?.finish()
                finish()
            })
        })

        viewModel.fileLiveData.observe(this){ resultState ->
            parseState(resultState,{
                imgList.add(it)
            },{
                showToast(it.errorMsg)
            })

        }
    }
}
