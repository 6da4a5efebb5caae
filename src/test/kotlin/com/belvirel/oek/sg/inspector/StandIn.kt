package com.belvirel.oek.sg.inspector

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import group.infotech.mp.map.MapManagerImpl
import java.io.File
import java.time.Duration
import java.util.TimeZone
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of a run against the server stand-in (stubs/backend/server.py, README "Stand-ins"): the server up,
 * its trust store and the device's time settings as a phone in Moscow has them (zone UTC+3, automatic time and zone
 * on), and the map libraries counted as loaded (the Mapbox stand-in has no native ones). The stand hosts resolve
 * through surefire's -Djdk.net.hosts.file, which the server writes.
 */
class StandIn : AutoCloseable {
    private val zone = TimeZone.getDefault()
    private val server = ProcessBuilder("python3", "stubs/backend/server.py").redirectErrorStream(true).start()
    private val output = StringBuffer()

    init {
        val lines = server.inputStream.bufferedReader()
        val started = lines.readLine()
        val settings = lines.readLine()
        Thread { lines.forEachLine { output.append(it).append('\n') } }.apply { isDaemon = true }.start()
        check(settings?.startsWith("JVM settings") == true) { "the stand-in didn't start: $started\n$settings" }
        for ((key, value) in Regex("-D([\\w.]+)=(\\S+)").findAll(settings).map { it.destructured }) {
            when (key) {
                "user.timezone" -> TimeZone.setDefault(TimeZone.getTimeZone(value))
                "jdk.net.hosts.file" -> check(File(value).absolutePath == System.getProperty(key)?.let { File(it).absolutePath }) {
                    "the JVM must start with -D$key=$value"
                }
                else -> System.setProperty(key, value)
            }
        }
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        Settings.Global.putInt(resolver, Settings.Global.AUTO_TIME, 1)
        Settings.Global.putInt(resolver, Settings.Global.AUTO_TIME_ZONE, 1)
        MapManagerImpl.initialized = true
    }

    /** What the server logged. */
    fun log(): String = output.toString()

    override fun close() {
        server.destroy()
        server.waitFor()
        listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType")
            .forEach(System::clearProperty)
        TimeZone.setDefault(zone)
        MapManagerImpl.initialized = false
    }
}

/** The semantics nodes of the activity's Compose roots, depth first. */
fun nodes(activity: Activity): List<SemanticsNode> {
    val out = mutableListOf<SemanticsNode>()
    fun walk(n: SemanticsNode) {
        out += n
        n.children.forEach(::walk)
    }
    composeRoots(activity).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    return out
}

/**
 * Runs the main looper (its clock on by 50 ms a step, for frames and animations) while the background dispatchers work,
 * and lays the Compose roots out as a drawn frame would (Robolectric draws none), until [done] or the timeout.
 */
fun idleUntil(activity: Activity, timeoutMs: Long = 60_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        composeRoots(activity).forEach { it.measureAndLayoutForTest() }
        if (done()) return true
        Thread.sleep(50)
    }
    return false
}

/** Types [text] into the text field labelled [label]. */
fun enterText(activity: Activity, label: String, text: String) {
    val field = nodes(activity).first { n ->
        n.config.getOrNull(SemanticsActions.SetText) != null && texts(n).contains(label)
    }
    field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
}

/** Clicks the clickable node that shows [text]. */
fun click(activity: Activity, text: String) {
    val node = nodes(activity).last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && texts(n).contains(text) }
    node.config[SemanticsActions.OnClick].action!!()
}

/** The texts of [node] and below it. */
fun texts(node: SemanticsNode): List<String> =
    (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)) + node.children.flatMap(::texts)

/** The semantics tree of the activity's Compose roots: one node a line, indented by depth, with its role, texts and actions. */
fun semanticsTree(activity: Activity): String = buildString {
    fun walk(n: SemanticsNode, depth: Int) {
        val parts = mutableListOf<String>()
        n.config.getOrNull(SemanticsProperties.Role)?.let { parts += "[$it]" }
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { parts += "\"${it.text}\"" }
        n.config.getOrNull(SemanticsProperties.EditableText)?.let { parts += "field \"${it.text}\"" }
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { parts += "($it)" }
        if (n.config.getOrNull(SemanticsActions.OnClick) != null) parts += "clickable"
        if (n.config.getOrNull(SemanticsProperties.Selected) == true) parts += "selected"
        parts += n.boundsInRoot.toString()
        append("  ".repeat(depth)).append(parts.joinToString(" ")).append('\n')
        n.children.forEach { walk(it, depth + 1) }
    }
    composeRoots(activity).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode, 0) }
}
