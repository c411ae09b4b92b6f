/*
 * Each class gets one flow per map, created on first use and shared by all emitters and observers
 * of that class.
 */
package com.raltazo.mvvm.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.ConcurrentHashMap

/**
 * Event bus keyed by event class, on MutableSharedFlow: emit with `with(..).tryEmit(x)`, observe with
 * `on(..).observe(owner) {}`. The sticky flows replay the last event to a new observer.
 */
object SharedFlowBus {

    private val events = ConcurrentHashMap<Class<*>, MutableSharedFlow<Any>>()
    private val stickyEvents = ConcurrentHashMap<Class<*>, MutableSharedFlow<Any>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(clazz: Class<T>): MutableSharedFlow<T> =
        events.getOrPut(clazz) { MutableSharedFlow(extraBufferCapacity = 64) } as MutableSharedFlow<T>

    @Suppress("UNCHECKED_CAST")
    fun <T> withSticky(clazz: Class<T>): MutableSharedFlow<T> =
        stickyEvents.getOrPut(clazz) { MutableSharedFlow(replay = 1, extraBufferCapacity = 64) } as MutableSharedFlow<T>

    inline fun <reified T> with(): MutableSharedFlow<T> = with(T::class.java)

    inline fun <reified T> withSticky(): MutableSharedFlow<T> = withSticky(T::class.java)

    /**
     * The LiveData collects only while observed. Keys are exact classes, and the plain and sticky
     * flows of a class are separate.
     */
    fun <T> on(clazz: Class<T>): LiveData<T> = with(clazz).asLiveData()

    fun <T> onSticky(clazz: Class<T>): LiveData<T> = withSticky(clazz).asLiveData()

    inline fun <reified T> on(): LiveData<T> = on(T::class.java)
}
