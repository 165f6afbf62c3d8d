/*
 * Drives a Robolectric app the way a device would. A stack of ActivityControllers mirrors the
 * task. settle() loops until a pass changes nothing: it drains the main looper, starts requested
 * activities, answers permission requests, speech engines and app-locale changes, and pops
 * finished activities. start, recreate, run and tap all end in settle, so a test always looks at a
 * steady screen. Answered requests, denial counts and engines seen persist for the Host's life.
 */
package com.gallanex.soundeffects.controller.magiccall.voice

import android.app.Activity
import android.app.LocaleManager
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import java.io.File
import java.time.Duration
import java.util.Locale
import kotlin.concurrent.thread

/**
 * Plays Android's part for the app under Robolectric: starts the activities that the app asks
 * for, one task deep, finishes the ones that finish, and runs the main looper forward. Intents
 * that no activity of the app takes (share sheets, web pages, settings) are kept in [external].
 * It also plays the device's speech engine (a plain stand-in, see [answerSpeech]).
 */
class Host {
    /**
     * Kotlin runs this block before the properties below, in declaration order, so these global
     * settings are in place before the application is fetched.
     */
    init {
        // bindService to a service of the app's manifest creates it and hands its onBind binder
        // to the connection (Robolectric's real bound services), as Android does.
        System.setProperty("robolectric.bindRealServices", "true")
        // Endless animations (the record screen's hint and wave): frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        // The device's speech engine speaks every language the system knows.
        Locale.getAvailableLocales().map { Locale(it.language) }.toSet().forEach(ShadowTextToSpeech::addLanguageAvailability)
    }

    val app = RuntimeEnvironment.getApplication()
    /**
     * The stack runs from bottom to top, and its last entry is the front activity.
     */
    private val stack = ArrayDeque<ActivityController<out Activity>>()
    /**
     * These are intents handed outside the app, in order, so a test can check that a share, web or
     * settings request was made.
     */
    val external = mutableListOf<Intent>()
    val current: Activity? get() = stack.lastOrNull()?.get()
    /**
     * Called each time an activity reaches the front, whether it was just started or is shown
     * again after the one above finished.
     */
    var onFront: (Activity) -> Unit = {}

    /** Whether an activity of the app that is asked for starts; if not, it is kept in [external]. */
    var opens: (Intent) -> Boolean = { true }

    /**
     * The user's answer in the system's permission dialog, per permission (true: Allow); null
     * leaves the dialog up unanswered. A second denial of a permission is a permanent one (no
     * rationale any more), as on Android 11 and later.
     */
    var allow: ((String) -> Boolean)? = null
    /**
     * An identity set: the same request object is answered once, while a new but equal request is
     * answered again.
     */
    private val answered = java.util.Collections.newSetFromMap(java.util.IdentityHashMap<ShadowActivity.PermissionsRequest, Boolean>())
    /**
     * Denials are counted per permission to decide whether a rationale is still offered.
     */
    private val denials = mutableMapOf<String, Int>()

    /** What the speech engine reports for each synthesizeToFile: SUCCESS, or the error code it fails with. */
    var synthesis = TextToSpeech.SUCCESS
    /**
     * Maps each engine seen to the last file it was asked to synthesize, or null before its first
     * synthesis.
     */
    private val engines = mutableMapOf<TextToSpeech, File?>()

    /** Starts the app as the launcher does. */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    fun start(intent: Intent): Activity {
        // CLEAR_TASK destroys every activity on the stack first. After that the old top pauses
        // before the new one is set up, and stops only once the new one is showing, as on Android.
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
        // settle may start more activities, so the return value is whatever is in front
        // afterwards, which is not always the one built here.
        return current!!
    }

    /**
     * A configuration change, such as a rotation: Android stops the front screen, saves its state,
     * destroys it and creates a new instance from that state (its fragments by the fragment manager).
     */
    fun recreate(): Activity {
        // The stack must not be empty, because removeLast throws otherwise.
        val top = stack.removeLast()
        val state = Bundle()
        top.pause().stop().saveInstanceState(state).destroy()
        // The new instance gets the same intent and the saved Bundle, so its onCreate sees
        // savedInstanceState.
        stack.addLast(Robolectric.buildActivity(top.get().javaClass, top.get().intent).setup(state))
        settle()
        return current!!
    }

    /** Runs the main looper [millis] forward, letting worker threads go on between steps. */
    fun run(millis: Long = 0, step: Long = 50) {
        // Time moves in steps of at most step ms, settling after each one. Example: run(120) idles
        // 50, 50, then 20 ms. The default 0 still makes one zero-length pass.
        var left = millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(step, left)))
            // The looper's time is virtual, so this real sleep is what lets worker threads, such
            // as the speech thread, post their results.
            Thread.sleep(5)
            settle()
            left -= step
        } while (left > 0)
    }

    /** Hands on what the screens asked for: activities started, activities finished. */
    private fun settle() {
        // Each action may queue more work, so after any change the loop starts over, and it
        // returns only after a pass that changes nothing.
        val main = shadowOf(Looper.getMainLooper())
        while (true) {
            main.idle()
            // The application's started activities are checked first, then each activity's, from
            // the top down.
            val next = shadowOf(app).nextStartedActivity ?: stack.asReversed().firstNotNullOfOrNull {
                shadowOf(it.get()).nextStartedActivity
            }
            if (next != null) {
                // An intent for another package, or one that opens refuses, goes to external
                // instead of starting.
                if (next.component?.packageName == app.packageName && opens(next)) start(next) else external.add(next)
                continue
            }
            val top = stack.lastOrNull() ?: return
            // One kind of answer is handled per pass, and any of them restarts the loop.
            if (answerPermissions(top) || answerSpeech() || applyAppLocales()) continue
            // A top activity that is not finishing means the screen is steady.
            if (!top.get().isFinishing) return
            stack.removeLast()
            top.pause().stop().destroy()
            // The activity below resumes and is reported as front again.
            stack.lastOrNull()?.let { it.restart().resume(); onFront(it.get()) }
        }
    }

    /**
     * Android applies the app's own locales (LocaleManager, which
     * AppCompatDelegate.setApplicationLocales sets from API 33) to the app's configuration and
     * recreates its activities; Robolectric's LocaleManager only keeps them. The front screen comes
     * back as a new instance of its intent (the screens below take the saved language themselves).
     */
    private fun applyAppLocales(): Boolean {
        val locales = app.getSystemService(LocaleManager::class.java)!!.applicationLocales
        // An empty list means the app follows the system. Locales equal to the current
        // configuration are already applied, and that case ends the loop.
        if (locales.isEmpty || locales == app.resources.configuration.locales) return false
        val config = Configuration(app.resources.configuration).apply { setLocales(locales) }
        @Suppress("DEPRECATION")
        app.resources.updateConfiguration(config, app.resources.displayMetrics)
        // With no activity left, the configuration change still counts as handled.
        val top = stack.removeLastOrNull() ?: return true
        top.pause().stop().destroy()
        // Unlike recreate, the new instance is built without saved state.
        stack.addLast(Robolectric.buildActivity(top.get().javaClass, top.get().intent).setup())
        return true
    }

    /** The system's permission dialog over [top]: paused, answered as [allow] says, resumed. */
    private fun answerPermissions(top: ActivityController<out Activity>): Boolean {
        // While allow is null, requests stay pending, so a test can look at the screen with the
        // dialog still up.
        val allow = allow ?: return false
        val request = shadowOf(top.get()).lastRequestedPermission ?: return false
        // lastRequestedPermission keeps returning the same request, so add failing on a repeat
        // means it is answered only once.
        if (!answered.add(request)) return false
        // requestPermissions starts the platform's dialog as an intent, and settle has filed it
        // under external. It is removed here because the host answers it.
        external.removeAll { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS }
        top.pause()
        val results = request.requestedPermissions.map {
            if (allow(it)) {
                shadowOf(app).grantPermissions(it)
                PackageManager.PERMISSION_GRANTED
            } else {
                shadowOf(app).denyPermissions(it)
                // Example: the first denial counts 1 and leaves the rationale on; the second
                // counts 2 and turns it off, so shouldShowRequestPermissionRationale reports a
                // permanent denial.
                val times = denials.merge(it, 1, Int::plus)!!
                shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, times == 1)
                PackageManager.PERMISSION_DENIED
            }
        }
        // The results keep the order of the requested permissions.
        top.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results.toIntArray())
        top.resume()
        return true
    }

    /**
     * The device's speech engine, a plain stand-in over Robolectric's TextToSpeech (which never
     * comes up and writes the text itself into the file): each new engine reports itself ready on
     * the main thread; for synthesizeToFile, once the app listens, a thread of the engine's own
     * writes a 16-bit PCM WAV of 60 ms a character to that file and reports the utterance done,
     * or [synthesis]'s error (Robolectric keeps no utterance id: the file's path, which the app
     * gives as the id, stands for it).
     */
    private fun answerSpeech(): Boolean {
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance() ?: return false
        val engine = shadowOf(tts)
        // The first time an engine is seen it reports ready and is recorded with null, and that
        // counts as a change for settle.
        if (tts !in engines) {
            engines[tts] = null
            engine.onInitListener?.onInit(TextToSpeech.SUCCESS)
            return true
        }
        val file = engine.lastSynthesizeToFile ?: return false
        // The file is compared by identity, so a synthesis already handled is not run again.
        if (engines[tts] === file) return false
        engines[tts] = file
        val text = engine.lastSynthesizeToFileText
        val result = synthesis
        thread {
            // The thread waits up to 500 × 10 ms, about 5 s, for the app to set its listener; with
            // none, it ends without reporting.
            repeat(500) { if (engine.utteranceProgressListener == null) Thread.sleep(10) }
            val listener = engine.utteranceProgressListener ?: return@thread
            if (result != TextToSpeech.SUCCESS) return@thread listener.onError(file.path, result)
            // 960 samples at 16 kHz is 60 ms, so a 5-character text gives 4800 samples, or 300 ms.
            writeWav(file, ShortArray(960 * text.length) { (3000 * Math.sin(it * 0.2)).toInt().toShort() }, 16000)
            listener.onStart(file.path)
            listener.onDone(file.path)
        }
        return true
    }

    /** The front window: the latest dialog showing over the front activity, or the activity's. */
    val front: View
        get() = ShadowDialog.getShownDialogs().lastOrNull { dialog ->
            dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === current }
        }?.window?.decorView ?: current!!.window.decorView

    /**
     * Taps, as a finger would, the view of the front window with that id name; "name[i]" is item i
     * of that RecyclerView. A view that takes no clicks passes the tap to its first clickable
     * child; "name=text" types that text into that field. False when no such view is shown.
     */
    fun tap(name: String): Boolean {
        // Waiting 100 ms first lets pending layout and animation finish before the view is looked
        // up.
        run(100)
        // Example: "list[2]" gives id list, index 2 and an empty typed; "name=Bob" gives id name
        // and typed Bob. A name the pattern rejects throws.
        val (id, index, typed) = Regex("(\\w+)(?:\\[(\\d+)])?(?:=(.*))?").matchEntire(name.trim())!!.destructured
        // getIdentifier returns 0 for an unknown name, and the lookup then finds no view.
        var view = front.findViewById<View>(app.resources.getIdentifier(id, "id", app.packageName))
        // Text is typed only into a shown EditText named with '='. Any other view falls through to
        // a tap.
        if (view is EditText && name.contains('=') && view.isShown) {
            view.requestFocus()
            view.setText(typed)
            settle()
            return true
        }
        if (view is RecyclerView && index.isNotEmpty()) {
            // Scrolling first gives the item a view holder. If the position still has none, the
            // view becomes null and the tap reports false.
            view.scrollToPosition(index.toInt())
            run()
            view = view.findViewHolderForAdapterPosition(index.toInt())?.itemView
        }
        val target = view?.let { firstClickable(it) }
        if (target == null || !target.isShown) return false
        // The tap lands on the target's centre in window coordinates and is sent through the root
        // view, so parents that intercept touches and views drawn on top behave as they would for
        // a finger.
        val xy = IntArray(2).also { target.getLocationInWindow(it) }
        val x = xy[0] + target.width / 2f
        val y = xy[1] + target.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            target.rootView.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0))
        }
        settle()
        return true
    }

    /** Taps each in turn a second apart, as a user would; fails on one that is not shown. */
    fun taps(vararg names: String) = names.forEach {
        // A view that is not shown makes check throw IllegalStateException, naming the view and
        // the front activity.
        check(tap(it)) { "$it is not shown on ${current?.javaClass?.simpleName}" }
        run(1000)
    }

    /**
     * Searches depth first in child order and returns the first clickable view, which may be the
     * view itself.
     */
    private fun firstClickable(view: View): View? = if (view.isClickable) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { firstClickable(group.getChildAt(it)) } }

    /** The front screen as a PNG, drawn by Robolectric's native graphics. */
    fun screenshot(file: File, root: View = current!!.window.decorView) {
        // The root must already be laid out, since createBitmap throws for a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
