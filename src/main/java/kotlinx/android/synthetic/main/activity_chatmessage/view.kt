/*
 * Unlike the activity files, these extend View, so each lookup searches only the receiver's
 * subtree. Call them on the inflated root or on a parent holding these ids. Nothing is cached;
 * each read walks the tree again.
 */
package kotlinx.android.synthetic.main.activity_chatmessage.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Same name as imgClose in other packages, told apart only by which package is imported.
 */
val View.imgClose: ImageView get() = findViewById(R.id.imgClose)
val View.recyclerMessage: RecyclerView get() = findViewById(R.id.recyclerMessage)
val View.recyclerChatList: RecyclerView get() = findViewById(R.id.recyclerChatList)
val View.llReadLabel: LinearLayout get() = findViewById(R.id.llReadLabel)
val View.imgChatSetting: ImageView get() = findViewById(R.id.imgChatSetting)
val View.refreshHome: SmartRefreshLayout get() = findViewById(R.id.refreshHome)
val View.tvMessageCount: TextView get() = findViewById(R.id.tvMessageCount)
val View.tv_opennotice: TextView get() = findViewById(R.id.tv_opennotice)
val View.llEmptyMessage: LinearLayout get() = findViewById(R.id.llEmptyMessage)
