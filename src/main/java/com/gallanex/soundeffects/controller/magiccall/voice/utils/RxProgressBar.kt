/*
 * Shows whether work is in progress as a Boolean stream. increment and decrement change a counter
 * held in a BehaviorSubject, and loading maps each count to count > 0. Values are delivered on the
 * ui scheduler and shared among all subscribers, so calls should come in pairs.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

import com.gallanex.soundeffects.controller.magiccall.voice.data.scheduler.ISchedulerProvider
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

class RxProgressBar(schedulerProvider: ISchedulerProvider) : Observable<Boolean>() {

    private val variable = BehaviorSubject.createDefault<Int>(0)
    private val loading = variable
        .subscribeOn(schedulerProvider.io)
        .observeOn(schedulerProvider.ui)
        .onErrorReturnItem(0)
        .map { it > 0 }
        .share()

    override fun subscribeActual(observer: Observer<in Boolean>) =
        loading.subscribe(observer)

    /**
     * Two increments and then one decrement give counts 1, 2, 1, so subscribers see true the whole
     * time.
     */
    fun increment() {
        printLog("increment")
        variable.onNext((variable.value ?: 0) + 1)
    }

    fun decrement() {
        printLog("decrement")
        variable.onNext((variable.value ?: 0) - 1)
    }

    fun reset() {
        variable.onNext(0)
    }
}
