/*
 * Runs the app under Robolectric as a scripted session, with system properties setting how long it
 * runs, a queue of view taps, whether permission requests are allowed, and media files to put in
 * MediaLibrary. After host.launch, a loop moves the app forward in 100 ms steps. Host's onFront
 * callback appends the class name of each screen that comes to the front to shown. The loop saves
 * a numbered PNG for each new screen, performs one queued tap once the screen has been quiet for
 * ten steps, and prints each new intent that Host records in external.
 */
package com.gallanex.soundeffects.controller.magiccall.voice

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): starts the app from the launcher intent, runs it forward, prints
 * each screen that comes to the front and saves a PNG of its front window (the dialog on top, if
 * any) under target/screens/, and prints each intent sent outside the app. Acting as the
 * user: -Dtaps=<id name>,<id name>[<item>],... taps those views in turn on the front screen once
 * it has settled (a PNG after each), <id name>=<text> types that text into that field, and
 * -Dgrant=true allows every permission the app asks for. -Dmedia=<file>,<file> puts those files
 * in the device's media library (MediaLibrary), as the media scanner would.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val host = Host()
        File("target/screens").deleteRecursively()
        // The loop runs seconds × 10 steps of 100 ms each, so the default of 10 gives 100 steps,
        // plus 300 ms for each screen and each tap.
        val seconds = System.getProperty("seconds", "10").toLong()
        val shown = mutableListOf<String>()
        // Blank entries are dropped, so an empty property gives an empty queue.
        val taps = ArrayDeque(System.getProperty("taps", "").split(',').filter { it.isNotBlank() })
        if (System.getProperty("grant") == "true") host.allow = { true }
        val files = System.getProperty("media", "").split(',').filter { it.isNotBlank() }.map { File(it).absoluteFile }
        // Each file's length in milliseconds comes from wavMillis reading the file's stream, and
        // names ending in .mp4 are added as video.
        if (files.isNotEmpty()) MediaLibrary.install().let { media -> files.forEach { media.add(it, it.inputStream().use(::wavMillis).toLong(), it.name.endsWith(".mp4")) } }
        host.onFront = { shown.add(it.javaClass.simpleName) }
        host.launch()
        var saved = 0
        var png = 0
        var settled = 0
        var sent = 0
        for (tick in 0 until seconds * 10) {
            while (saved < shown.size) {
                host.run(300)
                val name = "%02d-%s".format(++png, shown[saved])
                println("front: ${shown[saved]}")
                // The 300 ms run lets the screen draw. If another screen has already replaced it,
                // only its name is printed, but its PNG number is still used up.
                if (host.current?.javaClass?.simpleName == shown[saved]) host.screenshot(File("target/screens/$name.png"), host.front)
                saved++
                settled = 0
            }
            // settled counts steps since the last screen or tap, so a tap waits ten 100 ms steps,
            // about one second. If host.tap returns false, the tap stays first in the queue and is
            // tried again on every later step.
            if (taps.isNotEmpty() && ++settled >= 10 && host.tap(taps.first())) {
                println("tap: ${taps.first()}")
                host.run(300)
                val name = "%02d-%s-tap-%s".format(++png, host.current?.javaClass?.simpleName, taps.removeFirst())
                host.screenshot(File("target/screens/$name.png"), host.front)
                settled = 0
            }
            // sent counts the entries of host.external already printed, so each one is printed
            // only once.
            while (sent < host.external.size) host.external[sent++].let { println("sends: ${it.action} ${it.dataString}") }
            host.run(100)
        }
        if (taps.isNotEmpty()) println("not tapped: ${taps.joinToString(",")}")
    }
}
