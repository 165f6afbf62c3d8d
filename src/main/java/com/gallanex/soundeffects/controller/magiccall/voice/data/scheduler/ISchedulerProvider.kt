/*
 * Lets callers choose RxJava schedulers for computation, IO and UI work.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.data.scheduler

import io.reactivex.Scheduler

interface ISchedulerProvider {
    val computation : Scheduler
    val io : Scheduler
    val ui : Scheduler
}
