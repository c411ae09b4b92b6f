/*
 * Turns an owner producer into a () -> ViewModelStore function by reading viewModelStore from
 * whatever owner the producer returns.
 */
package com.lorlara.srxsc.v2.ui.frg

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FrgMineViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStore {

    /**
     * Calls the owner producer each time, so the store comes from the owner current at that call.
     */
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }

}
