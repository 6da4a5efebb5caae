package com.belvirel.oek.sg.inspector

import android.provider.Settings
import group.infotech.mp.map.MapManagerImpl
import java.io.File
import java.util.TimeZone
import org.robolectric.RuntimeEnvironment

/**
 * The host's part of a run against the server stand-in (stubs/backend/server.py, README "Stand-ins"): the server up,
 * its trust store and the device's time settings as a phone in Moscow has them (zone UTC+3, automatic time and zone
 * on), and the map libraries counted as loaded (the Mapbox stand-in has no native ones). The stand hosts resolve
 * through surefire's -Djdk.net.hosts.file, which the server writes.
 */
class StandIn : AutoCloseable {
    /**
     * The JVM's zone is restored on close, since init replaces it.
     */
    private val zone = TimeZone.getDefault()
    private lateinit var server: Process
    private val output = StringBuffer()

    init {
        // ports 443 and 80 are the stands' own: another run on this machine that holds them is waited for
        var lines: java.io.BufferedReader
        var settings: String
        var waited = 0
        while (true) {
            // Errors are merged into the output so a port already in use shows in the same stream.
            server = ProcessBuilder("python3", "stubs/backend/server.py").redirectErrorStream(true).start()
            lines = server.inputStream.bufferedReader()
            // The first two lines carry the JVM settings. Otherwise, the rest is read for the
            // reason of failure.
            settings = lines.readLine() + "\n" + lines.readLine()
            if (settings.contains("JVM settings")) break
            settings += lines.readText()
            // Up to 150 retries 2 s apart, about 300 s in all, while another run holds the ports.
            if (!settings.contains("Address already in use") || ++waited > 150) error("the stand-in didn't start: $settings")
            Thread.sleep(2000)
        }
        // A daemon thread drains the output so the server never blocks on a full pipe, and the
        // thread never keeps the JVM alive.
        Thread { lines.forEachLine { output.append(it).append('\n') } }.apply { isDaemon = true }.start()
        // Each "-Dkey=value" of the settings.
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
        // A static flag, reset in close.
        MapManagerImpl.initialized = true
    }

    /** What the server logged. */
    fun log(): String = output.toString()

    override fun close() {
        // Waiting for the exit frees the ports before the next run.
        server.destroy()
        server.waitFor()
        // Only the trust store properties are cleared. Other keys set in init stay.
        listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType")
            .forEach(System::clearProperty)
        TimeZone.setDefault(zone)
        MapManagerImpl.initialized = false
    }
}
