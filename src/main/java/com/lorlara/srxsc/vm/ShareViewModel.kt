/*
 * Renders an on-screen View into a bitmap, writes it as a JPEG into the public Downloads folder
 * and reports the saved path through LiveData; separately it requests the user's code through
 * MineManager. Both save methods use the same chain: Observable.create draws the view on an io
 * thread, and the subscriber compresses and writes the file on that same thread. Because no
 * observeOn moves the work back, results are posted with postValue. Every subscription is added to
 * the inherited dispose container.
 */
package com.lorlara.srxsc.vm

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.srxsc.entity.mine.SaveViewResponse
import com.lorlara.srxsc.entity.mine.ShareSaveViewResponse
import com.lorlara.srxsc.entity.mine.UserCodeResponse
import com.lorlara.srxsc.manager.MineManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

class ShareViewModel(application: Application):BaseViewModel(application) {
    private val manager = MineManager()
    /**
     * Filled by the ViewModelSubscribeListener that qrCode passes to MineManager.userCode.
     */
    val userCodeLiveData = MutableLiveData<HttpResponse<UserCodeResponse>>()
    val saveViewLiveData = MutableLiveData<SaveViewResponse>()
    val shareSaveViewLiveData = MutableLiveData<ShareSaveViewResponse>()

    fun qrCode(){
        val disposable = manager.userCode(ViewModelSubscribeListener(userCodeLiveData))
        dispose.add(disposable)
    }

    /**
     * share2WeChat decides nothing here; it is only copied into SaveViewResponse so the observer
     * can choose what to do with the file.
     */
    fun saveView2Picture(view: View,share2WeChat:Boolean = false){
        val disposable = Observable.create<Bitmap> { emitter ->
            val width = view.width
            val height = view.height
            // The size comes from the laid-out view, so a width or height of 0 makes createBitmap
            // throw, and Rx routes that to the error lambda, which only prints it. RGB_565 has no
            // alpha channel, and JPEG stores none either.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            emitter.onNext(bitmap)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .subscribe({
                // Still on the io thread. If writing fails, Rx passes the exception to the error
                // lambda below.
                val externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                // The file name is the current epoch milliseconds plus .jpg.
                val file = File(externalStoragePublicDirectory, "${System.currentTimeMillis()}.jpg")
                FileOutputStream(file).use { fos->
                    it.compress(Bitmap.CompressFormat.JPEG,100,fos)
                    // Recycled once compress has written the JPEG bytes, so the bitmap must not be
                    // touched after this line.
                    it.recycle()
                    fos.flush()
                    //更新相册
                    MediaStore.Images.Media.insertImage(BaseApplication.INSTANCE.contentResolver,file.absolutePath,file.name,null)
                    // The reported path is the Downloads file, not the gallery entry.
                    saveViewLiveData.postValue(SaveViewResponse(file.path,share2WeChat))
                }
            },{
                it.printStackTrace()
            })
        dispose.add(disposable)
    }

    /**
     * Same pipeline as saveView2Picture, except the gallery insert is skipped when share2WeChat is
     * true. type is passed through unchanged into ShareSaveViewResponse.
     */
    fun shareSaveViewPic(view: View,share2WeChat:Boolean = false,type: Int = 0){
        val disposable = Observable.create<Bitmap> { emitter ->
            val width = view.width
            val height = view.height
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            emitter.onNext(bitmap)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .subscribe({
                val externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val file = File(externalStoragePublicDirectory, "${System.currentTimeMillis()}.jpg")
                FileOutputStream(file).use { fos->
                    it.compress(Bitmap.CompressFormat.JPEG,100,fos)
                    it.recycle()
                    fos.flush()
                    //更新相册
                    if (!share2WeChat) {
                        MediaStore.Images.Media.insertImage(BaseApplication.INSTANCE.contentResolver,file.absolutePath,file.name,null)
                    }
                    shareSaveViewLiveData.postValue(ShareSaveViewResponse(file.path,share2WeChat,type))
                }
            },{
                it.printStackTrace()
            })
        dispose.add(disposable)
    }

}
