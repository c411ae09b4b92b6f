/*
 * Returns the ViewModelStore of the owner the producer yields. The producer runs on each call, so
 * the owner is looked up when the store is needed.
 */
package com.lorlara.srxsc.v2.ui.order

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProvider2(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
