/*
 * Adapts a () -> ViewModelStoreOwner producer into a () -> ViewModelStore function, calling the
 * producer each time the store is requested.
 */
package com.lorlara.srxsc.v2.ui.frg

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FrgMineHomeViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStore {

    /**
     * Looks up the store lazily through the producer instead of caching it.
     */
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }

}
