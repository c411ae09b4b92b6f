/*
 * A Boolean observable field for data binding; get() throws if the value was set to null.
 */
package com.raltazo.mvvm.callback.databind

import androidx.databinding.ObservableField

/** An ObservableField<Boolean> whose get() is never null. */
class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {
    override fun get(): Boolean = super.get()!!
}
