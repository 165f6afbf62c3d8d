package com.gallanex.soundeffects.controller.magiccall.voice

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * Plays Android's part for the app under Robolectric: starts the activities that the app asks
 * for, one task deep, finishes the ones that finish, and runs the main looper forward. Intents
 * that no activity of the app takes (share sheets, web pages, settings) are kept in [external].
 */
class Host {
    init {
        // bindService to a service of the app's manifest creates it and hands its onBind binder
        // to the connection (Robolectric's real bound services), as Android does.
        System.setProperty("robolectric.bindRealServices", "true")
    }

    val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayDeque<ActivityController<out Activity>>()
    val external = mutableListOf<Intent>()
    val current: Activity? get() = stack.lastOrNull()?.get()
    var onFront: (Activity) -> Unit = {}

    /** Starts the app as the launcher does. */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    fun start(intent: Intent): Activity {
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            while (stack.isNotEmpty()) stack.removeLast().pause().stop().destroy()
        }
        stack.lastOrNull()?.pause()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        stack.lastOrNull()?.stop()
        stack.addLast(controller)
        onFront(controller.get())
        settle()
        return current!!
    }

    /** Runs the main looper [millis] forward, letting worker threads go on between steps. */
    fun run(millis: Long = 0, step: Long = 50) {
        var left = millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(step, left)))
            Thread.sleep(5)
            settle()
            left -= step
        } while (left > 0)
    }

    /** Hands on what the screens asked for: activities started, activities finished. */
    private fun settle() {
        val main = shadowOf(Looper.getMainLooper())
        while (true) {
            main.idle()
            val next = shadowOf(app).nextStartedActivity ?: stack.asReversed().firstNotNullOfOrNull {
                shadowOf(it.get()).nextStartedActivity
            }
            if (next != null) {
                if (next.component?.packageName == app.packageName) start(next) else external.add(next)
                continue
            }
            val top = stack.lastOrNull() ?: return
            if (!top.get().isFinishing) return
            stack.removeLast()
            top.pause().stop().destroy()
            stack.lastOrNull()?.let { it.restart().resume(); onFront(it.get()) }
        }
    }

    /** The front screen as a PNG, drawn by Robolectric's native graphics. */
    fun screenshot(file: File) {
        val root = current!!.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
