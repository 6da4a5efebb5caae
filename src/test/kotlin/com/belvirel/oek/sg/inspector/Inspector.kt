package com.belvirel.oek.sg.inspector

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The app started through App.MainActivity against the stand-in and logged in on its login screen, for the jobs' tests. */
class Inspector(val standIn: StandIn, val activity: Activity) {
    val router = (activity.getSystemService(App.UiComponent::class.java) as App.UiComponent).router()

    /** Runs the app until [done], failing with what the screen shows when it doesn't come. */
    fun await(what: String, timeoutMs: Long = 20_000, done: () -> Boolean) = assertTrue(
        "$what: ${router.currentScreenCode()} ${texts(activity)}\n${semanticsTree(activity)}\n${standIn.log().takeLast(3000)}",
        idleUntil(activity, timeoutMs, done))

    fun shows(vararg text: String) = await("shows ${text.toList()}") { texts(activity).containsAll(text.toList()) }

    /** Clicks [text] and waits for the screen [code]. */
    fun open(text: String, code: String) {
        shows(text)
        click(activity, text)
        await("opens $code") { router.currentScreenCode() == code }
    }

    /** The rows [sql] reads from the app's database. */
    fun rows(sql: String): List<Map<String, Any?>> =
        SQLiteDatabase.openDatabase(activity.getDatabasePath("mp.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, null).use { c ->
                generateSequence { if (c.moveToNext()) c.columnNames.associateWith { c.getString(c.getColumnIndex(it)) } else null }.toList()
            }
        }

    /** Opens the drawer (laid out and opened at once: Robolectric draws no frames) and clicks its item [title]. */
    fun drawer(title: String, code: String) {
        fun find(v: View): DrawerLayout? = v as? DrawerLayout
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val layout = find(activity.window.decorView)!!
        layout.layout(layout.left, layout.top, layout.right, layout.bottom)
        layout.openDrawer(GravityCompat.START, false)
        open(title, code)
    }

    /** Runs the enqueued work of [worker] as WorkManager does once the network is there, until it is finished. */
    fun runWork(worker: Class<*>) {
        val work = WorkManager.getInstance(activity)
        fun enqueued() = work.getWorkInfosByTag(worker.name).get().filter { it.state == WorkInfo.State.ENQUEUED }
        await("${worker.simpleName} enqueued") { enqueued().isNotEmpty() }
        for (info in enqueued()) {
            WorkManagerTestInitHelper.getTestDriver(activity)!!.run { setInitialDelayMet(info.id); setAllConstraintsMet(info.id) }
            await("${worker.simpleName} finished") { work.getWorkInfoById(info.id).get()!!.state.isFinished }
        }
    }

    /** Whether the stand-in got the request line [line], e.g. "PATCH /mp-backend/objects/shift/101". */
    fun received(line: String) = standIn.log().contains(line)
}

/**
 * Compose's main dispatcher is a static that survives from test to test in one sandbox, and Robolectric empties the main
 * looper after each test, dropping the message it waits for: it would never dispatch again. It is set to post anew.
 */
private fun restartUiDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val type = AndroidUiDispatcher::class.java
    synchronized(type.getDeclaredField("lock").apply { isAccessible = true }.get(dispatcher)!!) {
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch"))
            type.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
    }
    dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    type.getMethod("postFrameCallback\$ui_release", Choreographer.FrameCallback::class.java).invoke(dispatcher, Choreographer.FrameCallback {})
}

fun inspector(login: String = "inspector_day@corp.example", block: Inspector.() -> Unit): Unit = StandIn().use { standIn ->
    restartUiDispatcher()
    val app = RuntimeEnvironment.getApplication() as App
    WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration, WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS)
    val activity = Robolectric.buildActivity(App.MainActivity::class.java).setup().get()
    Inspector(standIn, activity).apply {
        await("login screen") { router.currentScreenCode() == "LoginScreen" }
        enterText(activity, "Логин", login)
        enterText(activity, "Пароль", "Password")
        click(activity, "Войти")
        await("first screen") { router.currentScreenCode() == "Shift" && texts(activity).any { it.startsWith("Наряд") || it == "НАЧАТЬ" } }
        block()
    }
    Unit
}
