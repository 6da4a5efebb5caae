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
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Compose roots of every window on screen: the activity's and its dialogs' (the framework's window list). */
fun composeRoots(): List<ViewRootForTest> {
    // WindowManagerGlobal is read by reflection; its mViews list holds the root view of every
    // attached window, so Compose content inside dialogs is found as well as the activity's.
    val global = Class.forName("android.view.WindowManagerGlobal")
    val windows = global.getDeclaredField("mViews").apply { isAccessible = true }
        .get(global.getMethod("getInstance").invoke(null)) as List<*>
    val roots = mutableListOf<ViewRootForTest>()
    fun walk(v: View) {
        // The walk goes on below a root, so Compose roots nested inside other views are collected
        // too.
        if (v is ViewRootForTest) roots += v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    windows.forEach { walk(it as View) }
    return roots
}

/** The semantics nodes of [roots] (every Compose root when not given), depth first. */
fun nodes(roots: List<ViewRootForTest> = composeRoots()): List<SemanticsNode> {
    val out = mutableListOf<SemanticsNode>()
    fun walk(n: SemanticsNode) {
        out += n
        n.children.forEach(::walk)
    }
    // The unmerged tree keeps each node separate, so a child's text is not folded into its
    // clickable parent.
    roots.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    return out
}

/** The first view of [type] in the tree of [view], depth first. */
fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
    else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

/**
 * A field's entered value counts among its texts, next to any plain text of the node.
 */
private fun SemanticsNode.ownTexts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
    listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

/** The texts the windows show, in semantics order. */
fun texts(): List<String> = nodes().flatMap { it.ownTexts() }

/** The texts of [node] and below it. */
fun texts(node: SemanticsNode): List<String> = node.ownTexts() + node.children.flatMap(::texts)

/** Types [text] into the text field labelled [label]. */
fun enterText(label: String, text: String) {
    // The label may be on the field itself or on a node below it; the first such field in
    // depth-first order is used.
    val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null && label in texts(it) }
    // SetText replaces the whole content at once instead of typing it key by key.
    field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
}

/** Clicks the innermost clickable node that shows [text]. */
fun click(text: String) {
    // Depth-first order lists a parent before its children, so the last match is the innermost
    // clickable node, such as a button rather than the card around it.
    val node = nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
    node.config[SemanticsActions.OnClick].action!!()
}

/**
 * Runs the main looper (its clock on by 50 ms a step, for frames and animations) while the background dispatchers work,
 * and lays the Compose roots out as a drawn frame would (Robolectric draws none), until [done] or the timeout.
 */
fun idleUntil(timeoutMs: Long = 60_000, done: () -> Boolean): Boolean {
    // The timeout runs on wall-clock time; the looper's clock is moved separately by idleFor.
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        // Without this, state written outside composition would schedule no recomposition.
        Snapshot.sendApplyNotifications() // state written outside composition, as a click handler writes it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Robolectric draws no frames, so layout is forced here; otherwise the semantics would not
        // reflect the recomposed content.
        composeRoots().forEach { it.measureAndLayoutForTest() }
        if (done()) return true
        // Gives the background dispatchers real time between steps.
        Thread.sleep(50)
    }
    return false
}

/** Runs the looper as [idleUntil] does until [condition] holds, failing with [message]. */
fun awaitUntil(message: () -> String = { "timed out: ${texts()}" }, condition: () -> Boolean) =
    assertTrue(message(), idleUntil(20_000, condition))

/** Lets the main looper run for half a second. */
fun idle() {
    // The condition never holds, so this always runs until the 500 ms timeout.
    idleUntil(500) { false }
}

/** Runs the looper as [idleUntil] does until the screen has stayed the same for a second; returns its semantics tree. */
fun settle(): String {
    var shown = ""
    var unchanged = 0
    idleUntil {
        val now = semanticsTree()
        // Each sample follows 50 ms of looper time and a 50 ms sleep; ten equal samples in a row
        // end the wait. On timeout, the last tree is still returned.
        unchanged = if (now == shown) unchanged + 1 else 0
        shown = now
        unchanged == 10
    }
    return shown
}

/** The semantics tree of the Compose roots: one node a line, indented by depth, with its role, texts and state. */
fun semanticsTree(): String = buildString {
    fun walk(n: SemanticsNode, depth: Int) {
        val parts = mutableListOf<String>()
        n.config.getOrNull(SemanticsProperties.Role)?.let { parts += "[$it]" }
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { parts += "\"${it.text}\"" }
        n.config.getOrNull(SemanticsProperties.EditableText)?.let { parts += "field \"${it.text}\"" }
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { parts += "($it)" }
        if (n.config.getOrNull(SemanticsActions.OnClick) != null) parts += "clickable"
        if (n.config.getOrNull(SemanticsProperties.Selected) == true) parts += "selected"
        // A node with none of these shows as "-", so every node keeps its own indented line.
        append("  ".repeat(depth)).append(parts.joinToString(" ").ifEmpty { "-" }).append('\n')
        n.children.forEach { walk(it, depth + 1) }
    }
    composeRoots().forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode, 0) }
}

/** The app's component, as the application builds it. */
fun appComponent() = RuntimeEnvironment.getApplication().getSystemService(App.Component::class.java)
    as DaggerApp_Component.ComponentImpl

/** Starts the launcher activity and waits for its first screen. */
fun startApp(): App.MainActivity {
    val activity = Robolectric.buildActivity(App.MainActivity::class.java).setup().get()
    // The first screen counts as shown once the router has a current screen and some text is laid
    // out.
    awaitUntil { router(activity).currentScreenCode() != null && texts().isNotEmpty() }
    return activity
}

fun router(activity: App.MainActivity) = (activity.getSystemService(App.UiComponent::class.java) as App.UiComponent).router()
