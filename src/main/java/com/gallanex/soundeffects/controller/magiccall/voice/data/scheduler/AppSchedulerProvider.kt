/*
 * Supplies RxJava's shared computation and IO schedulers and the Android main-thread scheduler
 * through ISchedulerProvider, each looked up once when constructed.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.data.scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppSchedulerProvider : ISchedulerProvider {
    override val computation: Scheduler = Schedulers.computation()
    override val io: Scheduler = Schedulers.io()
    override val ui: Scheduler = AndroidSchedulers.mainThread()
}
