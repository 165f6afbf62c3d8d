/*
 * Robolectric checks of utilities the screens rely on: executeAsync's order and threads,
 * SingleLiveEvent's one-time delivery, the PreferencesUtils counters, RxProgressBar's shown/hidden
 * stream, PreferencesHelper's token storage, and readTextFile on a stream that reports nothing
 * available. Each test builds its own objects against the application RuntimeEnvironment gives it,
 * and the counter test expects its preferences to start empty. Main-thread work posted during a
 * test waits until the test idles the main looper through shadowOf. Owner supplies the resumed
 * lifecycle that lifecycleScope and the LiveData observers need.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.gallanex.soundeffects.controller.magiccall.voice.data.local.PreferencesHelper
import com.gallanex.soundeffects.controller.magiccall.voice.data.scheduler.ISchedulerProvider
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.executeAsync
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.readTextFile
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.FilterInputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AsyncEventAndCounterRulesTest {

    private class Owner : LifecycleOwner {
        /**
         * Resumed from construction, so observers added through observe are active at once and get
         * values without any lifecycle steps in the test.
         */
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun executeAsyncRunsPreThenWorkOffMainThenPostOnMainWithResult() {
        val main = Looper.getMainLooper().thread
        val steps = mutableListOf<String>()
        var workThread: Thread? = null
        var postThread: Thread? = null
        var result: Int? = null

        // The positional shape the view models use.
        val job = executeAsync(Owner().lifecycleScope, {
            steps += "pre"
        }, {
            workThread = Thread.currentThread()
            steps += "work"
            42
        }, {
            postThread = Thread.currentThread()
            result = it
            steps += "post"
        })
        // The post step must run on the main looper, which only moves when idled, while work runs
        // on another thread. The loop therefore idles and sleeps briefly until the job completes;
        // after five seconds it gives up, and the assertions below fail instead of the test
        // hanging.
        val end = System.currentTimeMillis() + 5_000
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }

        assertEquals(listOf("pre", "work", "post"), steps)
        assertNotSame(main, workThread)
        assertSame(main, postThread)
        assertEquals(42, result)
    }

    @Test
    fun singleLiveEventDeliversEachValueOnce() {
        val event = SingleLiveEvent<String>()
        val owner = Owner()
        val first = mutableListOf<String>()
        event.observe(owner) { first += it }
        event.value = "rec1"
        shadowOf(Looper.getMainLooper()).idle()

        // A later observer (RecordActivity adds one at every stop) does not get the old value.
        val second = mutableListOf<String>()
        event.observe(owner) { second += it }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("rec1"), first)
        assertTrue(second.isEmpty())

        // postValue hands the value to the main looper, so it arrives only after idling. Both
        // observers are active, yet the sum must be 1: exactly one of them receives rec2, and
        // which one is left open.
        event.postValue("rec2")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, first.count { it == "rec2" } + second.count { it == "rec2" })
    }

    @Test
    fun rateCountersStartAtOneCountUpAndStopAfterRating() {
        val context = RuntimeEnvironment.getApplication()
        // The rate dialog is offered when the count reads 2, 4, 6 or 8: on the 2nd return.
        assertEquals(1, PreferencesUtils.getCountBack(context))
        PreferencesUtils.increaseCountBack(context)
        PreferencesUtils.increaseCountBack(context)
        assertEquals(3, PreferencesUtils.getCountBack(context))

        assertFalse(PreferencesUtils.isRate(context))
        PreferencesUtils.forceRate(context)
        assertTrue(PreferencesUtils.isRate(context))
    }

    @Test
    fun progressBarShowsWhileWorkIsCounted() {
        // trampoline runs each task at once on the calling thread, so every value is emitted
        // before assertValues checks it.
        val now = Schedulers.trampoline()
        val progress = RxProgressBar(object : ISchedulerProvider {
            override val computation = now
            override val io = now
            override val ui = now
        })
        // Subscribing emits false for a count of zero; increment to 1 gives true, and decrement
        // back to 0 gives false.
        val shown = progress.test()
        progress.increment()
        progress.decrement()
        shown.assertValues(false, true, false)
    }

    @Test
    fun tokenIsStoredEncryptedAndReadBack() {
        val context = RuntimeEnvironment.getApplication()
        // Two separate helpers over the same preferences file, so the read goes through storage
        // rather than a field of the writer.
        PreferencesHelper(context, "VoiceChanger").setToken("abc123token")
        assertEquals("abc123token", PreferencesHelper(context, "VoiceChanger").getToken())
        val stored = context.getSharedPreferences("VoiceChanger", Context.MODE_PRIVATE).all
        // Neither a key named token nor the plain value may appear among the stored entries; on
        // failure the message lists them.
        assertFalse(stored.toString(), stored.keys.contains("token") || stored.values.contains("abc123token"))
    }

    @Test
    fun readTextFileReadsAStreamThatReportsNothingAvailable() {
        val context = RuntimeEnvironment.getApplication()
        val uri = Uri.parse("content://downloads/notes.txt")
        // A provider's pipe reports nothing available until the bytes arrive.
        shadowOf(context.contentResolver).registerInputStream(uri, object : FilterInputStream("Hello there\nvoice".byteInputStream()) {
            // Always 0, so the read has to go on until end of stream instead of stopping at what
            // available() claims.
            override fun available() = 0
        })
        assertEquals("Hello there\nvoice", context.readTextFile(uri))
    }
}
