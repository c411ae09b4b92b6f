/*
 * One shared PublishSubject carries events of any type; posts reach only current subscribers and
 * are never replayed.
 */
package com.lorlara.lib.bus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/*
 *描述：Rxbus
*/
object RxBus {
    private val bus = PublishSubject.create<Any>()

    //发送事件
    fun post(o: Any) {
        bus.onNext(o)
    }

    //根据传递的 eventType 类型返回特定类型(eventType)的 被观察者
    fun <T> toObservable(type: Class<T>): Observable<T> {
        // ofType also passes instances of subclasses of type.
        return bus.ofType(type)
    }
}
