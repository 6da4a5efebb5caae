package com.belvirel.oek.sg.inspector

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start (`mvn -B test-compile surefire:test@stand-in -Dstand-in.test=StartExample`), not a test: the
 * program started as a phone would start it, on Robolectric as its host. The server stand-in comes up with the device
 * settings of a phone in Moscow (StandIn), the app's own start creates App and App.MainActivity, the main looper runs
 * until the screen has settled, and what the screen shows is written to target/start/: screen.txt (the Compose semantics
 * tree) and screen.png. Its native graphics make a sandbox of their own, so it runs alone in its JVM (its name keeps it
 * out of `mvn test`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {

    @Test
    fun start() = StandIn().use {
        // setup() takes the activity through create, start and resume to visible.
        val activity = Robolectric.buildActivity(App.MainActivity::class.java).setup().get()
        val router = (activity.getSystemService(App.UiComponent::class.java) as App.UiComponent).router()
        // settle() returns the Compose semantics tree once the screen has settled.
        val shown = "${router.currentScreenCode()}\n${settle()}"
        val out = File("target/start").apply { mkdirs() }
        File(out, "screen.txt").writeText(shown)
        val decor = activity.window.decorView
        // The decor's size comes from the layout done during setup.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value of 100 has no effect.
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen ${shown}written to ${out.absolutePath}/screen.txt and screen.png")
    }
}
