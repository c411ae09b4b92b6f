/*
 * Loads the user's visit log in pages of numb items and deletes single entries by id, posting each
 * result to its own LiveData. page is the page the next load asks for. It advances only on a
 * successful load, and restart resets it to 1 before the request is made.
 */
package com.lorlara.srxsc.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorlara.lib.base.BaseViewModel
import com.lorlara.lib.http.BaseResponse
import com.lorlara.lib.http.HttpResponse
import com.lorlara.lib.http.ViewModelSubscribeListener
import com.lorlara.srxsc.entity.mine.VisitLogResponse
import com.lorlara.srxsc.manager.MineManager

class VisitLogViewModel(application: Application) : BaseViewModel(application) {

    private val manager = MineManager()
    private val numb = 20
    var page = 1
        private set

    val visitLogLiveData = MutableLiveData<HttpResponse<VisitLogResponse>>()

    fun getVisitLogList(restart : Boolean = false) {
        val listener = object : ViewModelSubscribeListener<VisitLogResponse>(visitLogLiveData) {
            override fun onSuccess(resp: VisitLogResponse) {
                // A full page suggests more may follow: 20 items gives hasMore true, 7 gives
                // false. loadMore is set from page before it is incremented, so page 1 yields
                // false.
                resp.hasMore = resp.data.size >= numb
                resp.loadMore = page > 1
                super.onSuccess(resp)
                page += 1
            }
        }
        if (restart) {
            page = 1
        }
        val disposable = manager.visitLog(page = page, numb = numb, listener = listener)
        dispose.add(disposable)
    }

    val deleteLogLiveData = MutableLiveData<HttpResponse<BaseResponse>>()
    fun delVisitLog(id: Int) {
        val disposable = manager.delVisitLog(id = id, listener = ViewModelSubscribeListener(deleteLogLiveData))
        dispose.add(disposable)
    }
}
