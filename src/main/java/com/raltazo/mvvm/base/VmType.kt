/*
 * Finds a view model class by walking up the receiver's generic superclasses, skipping any whose
 * first type argument is a type variable instead of a class.
 */
package com.raltazo.mvvm.base

import java.lang.reflect.ParameterizedType

/** The view-model class given as the first type argument somewhere up the subclass chain. */
@Suppress("UNCHECKED_CAST")
internal fun <VM> Any.vmClass(): Class<VM> {
    var type = javaClass.genericSuperclass
    while (type !is ParameterizedType || type.actualTypeArguments[0] !is Class<*>) {
        type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
    }
    return type.actualTypeArguments[0] as Class<VM>
}
