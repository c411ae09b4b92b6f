/*
 * Turns RxBus events into LiveData for UI observers. Each subscribe method listens on the bus for
 * one event class and moves delivery to the Android main thread. It stores each event as the value
 * of its own private LiveData, which it then returns. Every subscription goes into the shared
 * dispose container, which onCleared disposes. A caller must invoke a subscribe method before
 * observing its result, because a LiveData whose method was never called stays empty.
 */
package com.lorlara.lib.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lorlara.lib.bus.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Description: RxJava状态保存
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each of these seven LiveData fields backs one subscribe method. It keeps only the latest
     * event, which LiveData delivers again to any observer that attaches later.
     */
    private val loginStatusLiveData = MutableLiveData<LoginTokenInvalidEvent>()

    private val accountChangeLiveData = MutableLiveData<AccountChangeEvent>()

    private val balanceChangeLiveData = MutableLiveData<BalanceChangeEvent>()

    private val userInfoChangeLiveData = MutableLiveData<UserInfoChangeEvent>()

    private val cartChangeLiveData = MutableLiveData<CartChangeEvent>()

    private val memberStatusChangeLiveData = MutableLiveData<MemberStatusChangeEvent>()

    private val logoutLiveData = MutableLiveData<LogoutEvent>()

    /**
     * Shared by every subscribe method and open to subclasses, so their own subscriptions also end
     * in onCleared.
     */
    protected val dispose = CompositeDisposable()

    public override fun onCleared() {
        // Disposes only when at least one subscription was added, so an empty container is left
        // alone. Once it is disposed, any later add disposes the new subscription at once.
        if (dispose.size() > 0 && !dispose.isDisposed) {
            dispose.dispose()
        }
    }

    /**
     * login status 观察
     * @return MutableLiveData<LoginTokenInvalidEvent>
     */
    fun loginStatusSubscribe(): MutableLiveData<LoginTokenInvalidEvent> {
        // Each call opens a fresh bus subscription, so calling twice feeds the same LiveData twice
        // per event. observeOn(main) is needed because setting value off the main thread throws.
        val disposable = RxBus.toObservable(LoginTokenInvalidEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loginStatusLiveData.value = it
            }, {
                // The error is only printed. RxJava ends this subscription after onError, so later
                // events arrive only if subscribe is called again.
                it.printStackTrace()
            })
        dispose.add(disposable)
        return loginStatusLiveData
    }

    fun accountChangeSubscribe(): MutableLiveData<AccountChangeEvent> {
        val disposable = RxBus.toObservable(AccountChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                accountChangeLiveData.value = it
            }, {
                it.printStackTrace()
            })
        dispose.add(disposable)
        return accountChangeLiveData
    }

    fun balanceChangeSubscribe(): MutableLiveData<BalanceChangeEvent> {
        val disposable = RxBus.toObservable(BalanceChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                balanceChangeLiveData.value = it

            }, {
                it.printStackTrace()
            })
        dispose.add(disposable)
        return balanceChangeLiveData
    }

    fun userInfoChangeSubscribe(): MutableLiveData<UserInfoChangeEvent> {
        val disposable = RxBus.toObservable(UserInfoChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                userInfoChangeLiveData.value = it
            }, {
                it.printStackTrace()
            })
        dispose.add(disposable)
        return userInfoChangeLiveData
    }

    fun cartChangeSubscribe(): MutableLiveData<CartChangeEvent> {
        val disposable = RxBus.toObservable(CartChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                cartChangeLiveData.value = it
            }, {
                it.printStackTrace()
            })
        dispose.add(disposable)
        return cartChangeLiveData
    }

    fun memberStatusChangeSubscribe(): MutableLiveData<MemberStatusChangeEvent> {
        val disposable = RxBus.toObservable(MemberStatusChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                memberStatusChangeLiveData.value = it
            }, {
                it.printStackTrace()
            })
        dispose.add(disposable)
        return memberStatusChangeLiveData
    }

    /**
     * This follows the same pattern as the methods above, with its own LiveData.
     */
    fun logoutSubscribe(): MutableLiveData<LogoutEvent> {
        val disposable = RxBus.toObservable(LogoutEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                logoutLiveData.value = it
            }, {
                it.printStackTrace()
            })
        dispose.add(disposable)
        return logoutLiveData
    }

}
