package com.jalrotor.timebudget3

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start: launches the manifest's launcher activity, does the steps given in -Dsteps=...
 * (click:TEXT_OR_ID; type:FIELD=TEXT; back; wait:MILLIS), prints what is on the screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val d = AppDriver(log = true).launch()
        d.run(System.getProperty("steps") ?: "")
        println("=== screen: ${d.activities.lastOrNull()?.javaClass?.simpleName ?: "(the app is closed)"} ===")
        d.texts().forEach { println("  $it") }
        d.notifications().forEach { println("  [notification] $it") }
        val png = File(System.getProperty("screenshot") ?: "target/screen.png")
        d.screenshot(png)
        println("screenshot: $png")
    }
}
