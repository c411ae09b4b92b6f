/*
 * Attaches a long-press popup to a view. addPrompt builds a PopupMenu from the manager's titles
 * and reports the chosen item's id to the listener.
 */
package com.lorlara.srxsc.v2.ui.chat.location

import android.content.Context
import android.view.View
import android.widget.PopupMenu

/**
 * 长按消息弹出 ChatPromptViewManager 的选项，点中后回调选项位置。
 */
class PromptViewHelper(private val context: Context) {
    private var manager: ChatPromptViewManager? = null
    private var onItemClick: ((Int) -> Unit)? = null

    fun setPromptViewManager(manager: ChatPromptViewManager) {
        this.manager = manager
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    fun addPrompt(view: View) {
        view.setOnLongClickListener {
            PopupMenu(context, it).apply {
                // Item id and order both equal the title's index, so the callback gets 0 to 3 in
                // items order. With no manager set, the menu is empty.
                manager?.items?.forEachIndexed { i, title -> menu.add(0, i, i, title) }
                setOnMenuItemClickListener { item -> onItemClick?.invoke(item.itemId); true }
            }.show()
            true
        }
    }
}
