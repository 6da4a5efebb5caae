package com.belvirel.oek.sg.inspector

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The Compose roots of every window on screen: the activity's and its popups' (the framework's window list). */
fun composeRoots(): List<ViewRootForTest> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val windows = global.getDeclaredField("mViews").apply { isAccessible = true }
        .get(global.getMethod("getInstance").invoke(null)) as List<*>
    val roots = mutableListOf<ViewRootForTest>()
    fun walk(v: View) {
        if (v is ViewRootForTest) roots += v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    windows.forEach { walk(it as View) }
    return roots
}

private fun nodes(): List<SemanticsNode> {
    val out = mutableListOf<SemanticsNode>()
    fun walk(n: SemanticsNode) {
        out += n
        n.children.forEach(::walk)
    }
    composeRoots().forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    return out
}

private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
    listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

/** The texts the windows show, in semantics order. */
fun texts(): List<String> = nodes().flatMap { it.texts() }

/** Clicks the nearest clickable node holding [text]. */
fun click(text: String) {
    var node: SemanticsNode? = nodes().first { text in it.texts() }
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!()
    idle()
}

/** Lets the main looper run for half a second of frames (animations that never end, as a progress bar, don't hold it up). */
fun idle() {
    Snapshot.sendApplyNotifications() // state written outside composition, as a click handler writes it
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}

/** Runs the main looper until [condition] holds, giving background work (network, database) time to finish. */
fun awaitUntil(message: () -> String = { "timed out: ${texts()}" }, condition: () -> Boolean) {
    repeat(500) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        Thread.sleep(20)
    }
    assertTrue(message(), condition())
}

/** The app's component, as the application builds it. */
fun appComponent() = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(App.Component::class.java)
    as DaggerApp_Component.ComponentImpl

/** Starts the launcher activity and waits for its first screen; frames come as the looper's clock moves on. */
fun startApp(): App.MainActivity {
    ShadowChoreographer.setPaused(true)
    val activity = org.robolectric.Robolectric.buildActivity(App.MainActivity::class.java).setup().get()
    awaitUntil { router(activity).currentScreenCode() != null && texts().isNotEmpty() }
    return activity
}

fun router(activity: App.MainActivity) = (activity.getSystemService(App.UiComponent::class.java) as App.UiComponent).router()
