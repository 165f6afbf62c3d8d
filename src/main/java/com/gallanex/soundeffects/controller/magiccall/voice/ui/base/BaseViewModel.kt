/*
 * Shared base for screen view models. It keeps dependencies that are set after construction
 * through initData. It gathers Rx subscriptions registered with addDisposable, and onDestroyView
 * releases them together with the progress bar.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.base

import android.content.Context

import androidx.lifecycle.ViewModel

import com.gallanex.soundeffects.controller.magiccall.voice.data.DataManager
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.response.ErrorResponse
import com.gallanex.soundeffects.controller.magiccall.voice.data.scheduler.ISchedulerProvider
import com.gallanex.soundeffects.controller.magiccall.voice.utils.RxProgressBar

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

abstract class BaseViewModel : ViewModel() {

    private val mDisposable = CompositeDisposable()
    lateinit var context: Context
    lateinit var navigation: Navigators
    lateinit var dataManager: DataManager
    lateinit var fragmentCallback: IFragmentCallback
    lateinit var io: Scheduler
    lateinit var ui: Scheduler
    lateinit var computation: Scheduler
    lateinit var scheduler: ISchedulerProvider
    lateinit var progressBar: RxProgressBar
    /**
     * Created on first access. A PublishSubject delivers only the errors emitted after a
     * subscriber attaches.
     */
    val trackingError: PublishSubject<ErrorResponse> by lazy {
        PublishSubject.create<ErrorResponse>()
    }

    /**
     * Must run before any lateinit field is read, or the read throws
     * UninitializedPropertyAccessException. navigation and fragmentCallback are not set here and
     * need their own assignment.
     */
    fun initData(context: Context, dataManager: DataManager, scheduler: ISchedulerProvider) {
        this.context = context
        this.dataManager = dataManager
        this.scheduler = scheduler
        this.io = scheduler.io
        this.ui = scheduler.ui
        this.computation = scheduler.computation
        this.progressBar = RxProgressBar(scheduler)
    }

    /**
     * Lets subclass code call addDisposable() on a subscription so it is disposed together with
     * the others.
     */
    fun Disposable.addDisposable() {
        mDisposable.add(this)
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun onDestroyView() {
        progressBar.reset()
        // clear() disposes every registered subscription but keeps the container usable, so
        // subscriptions added after a view is recreated are still accepted.
        mDisposable.clear()
    }
}
