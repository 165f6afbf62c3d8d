package com.gallanex.soundeffects.controller.magiccall.voice

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): starts the app from the launcher intent, runs it forward, prints
 * each screen that comes to the front and saves a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val host = Host()
        val seconds = System.getProperty("seconds", "10").toLong()
        val shown = mutableListOf<String>()
        host.onFront = { shown.add(it.javaClass.simpleName) }
        host.launch()
        var saved = 0
        for (tick in 0 until seconds * 10) {
            while (saved < shown.size) {
                host.run(300)
                val name = "%02d-%s".format(saved + 1, shown[saved])
                println("front: ${shown[saved]}")
                if (host.current?.javaClass?.simpleName == shown[saved]) host.screenshot(File("target/screens/$name.png"))
                saved++
            }
            host.run(100)
        }
    }
}
