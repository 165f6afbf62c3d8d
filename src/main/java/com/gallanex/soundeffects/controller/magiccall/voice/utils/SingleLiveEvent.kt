/*
 * Turns LiveData into a one-shot event channel: setValue raises a shared pending flag, and every
 * observer is wrapped so it passes a value on only by clearing that flag.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that delivers each value set once: a new observer, or a re-attached one, does not
 * receive a value that has already been delivered.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
