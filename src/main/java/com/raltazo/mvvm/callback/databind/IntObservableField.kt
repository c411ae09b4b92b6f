/*
 * An Int observable field for data binding; get() throws once the value is set to null.
 */
package com.raltazo.mvvm.callback.databind

import androidx.databinding.ObservableField

/** An ObservableField<Int> whose get() is never null. */
class IntObservableField(value: Int = 0) : ObservableField<Int>(value) {
    override fun get(): Int = super.get()!!
}
