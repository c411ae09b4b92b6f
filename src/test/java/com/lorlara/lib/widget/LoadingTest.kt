package com.lorlara.lib.widget

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadingTest {
    @Test
    fun statusViewLiesOverTheContentAndIsReplacedByTheNextStatus() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val loading = Loading.Builder(object : Loading.Adapter {
            override fun getView(context: Context, status: Int): View = TextView(context).apply { text = "status $status" }
        }).wrap(activity).build()
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        loading.showEmpty()
        loading.showLoadingFailure()
        assertEquals(1, content.childCount)
        assertEquals("status ${Loading.STATUS_LOAD_FAILED}", (content.getChildAt(0) as TextView).text)
        assertEquals(Loading.STATUS_LOAD_FAILED, loading.getCurrentStatus())
    }
}
