/*
 * Finders for a chat screen: a message list, an input bar with a voice and text toggle, a
 * multimedia panel, a quoted-message strip and a product or order card. Every property calls
 * findViewById on the activity whenever it is read, so handlers that touch the same view
 * repeatedly do a tree search each time. Keeping the result in a local avoids that.
 */
package kotlinx.android.synthetic.main.activity_goto_chat

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.widget.ClearEditText
import com.lorlara.srxsc.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.recyclerList: RecyclerView get() = findViewById(R.id.recyclerList)
val Activity.tvTopTitle: TextView get() = findViewById(R.id.tvTopTitle)
val Activity.imgShopHead: ImageView get() = findViewById(R.id.imgShopHead)
val Activity.imgClose: View get() = findViewById(R.id.imgClose)
/**
 * Typed as LinearLayoutCompat, not LinearLayout, so the layout must declare that AndroidX class at
 * this id.
 */
val Activity.ll_multimedia: LinearLayoutCompat get() = findViewById(R.id.ll_multimedia)
val Activity.tvInputVoice: TextView get() = findViewById(R.id.tvInputVoice)
val Activity.llReferenceChatContent: LinearLayout get() = findViewById(R.id.llReferenceChatContent)
/**
 * Typed as ClearEditText, so its own methods are reachable without a cast; the layout must hold
 * that class here.
 */
val Activity.et_content: ClearEditText get() = findViewById(R.id.et_content)
val Activity.btn_voice_or_text: ImageView get() = findViewById(R.id.btn_voice_or_text)
val Activity.llBottomMulti: LinearLayout get() = findViewById(R.id.llBottomMulti)
val Activity.btn_multimedia: ImageView get() = findViewById(R.id.btn_multimedia)
val Activity.btn_send: TextView get() = findViewById(R.id.btn_send)
val Activity.imgClearReferenceChatContent: View get() = findViewById(R.id.imgClearReferenceChatContent)
val Activity.llCamera: View get() = findViewById(R.id.llCamera)
val Activity.llPicture: View get() = findViewById(R.id.llPicture)
val Activity.llOrder: View get() = findViewById(R.id.llOrder)
/**
 * Uses the same id constant as refreshHome elsewhere, since all packages read one R class; only
 * the receiver and the declared type differ between packages.
 */
val Activity.refreshHome: SmartRefreshLayout get() = findViewById(R.id.refreshHome)
val Activity.tvChatSetTopLabel: View get() = findViewById(R.id.tvChatSetTopLabel)
val Activity.imgProductClose: View get() = findViewById(R.id.imgProductClose)
val Activity.relProductSend: View get() = findViewById(R.id.relProductSend)
val Activity.tvSureOrder: TextView get() = findViewById(R.id.tvSureOrder)
val Activity.imgChatSetting: View get() = findViewById(R.id.imgChatSetting)
val Activity.ll_voice_or_text: View get() = findViewById(R.id.ll_voice_or_text)
val Activity.tvReferenceChatContent: TextView get() = findViewById(R.id.tvReferenceChatContent)
val Activity.ivGoodComment: ImageView get() = findViewById(R.id.ivGoodComment)
val Activity.tvCommentName: TextView get() = findViewById(R.id.tvCommentName)
val Activity.tvProductPayMoney: TextView get() = findViewById(R.id.tvProductPayMoney)
