package com.belvirel.oek.sg.inspector

import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import group.infotech.android.sqlite.datarow.DataRow
import group.infotech.android.sqlite.preparedstatement.query
import group.infotech.mp.config.function.creation.FunctionCreator
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.db.MpDatabaseProvider
import group.infotech.mp.functions.request.RequestEntitySyncManager
import group.infotech.mp.screen.router.ScreenRouter
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * The app as the launcher starts it against the stand-in, its WorkManager on the app's own configuration under
 * WorkManager's test driver, logged in as [login] on its login screen (left there when null): the start of the jobs' tests.
 */
class Inspector(val standIn: StandIn, login: String?) : AutoCloseable {
    val application = RuntimeEnvironment.getApplication() as App

    init {
        // Must come before the activity is built; otherwise compose waits on a dispatcher that
        // never dispatches.
        restartUiDispatcher()
        // PRESERVE_EXECUTORS keeps the app's own executors, so work runs off the test thread;
        // runWork waits for it.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            application, application.workManagerConfiguration, WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS)
    }

    /**
     * Initialised after the init block above, so the dispatcher and WorkManager are ready when the
     * activity starts.
     */
    var controller: ActivityController<App.MainActivity> = Robolectric.buildActivity(App.MainActivity::class.java).setup()
    val activity: App.MainActivity get() = controller.get()
    val router: ScreenRouter get() = router(activity)
    val component = appComponent()

    init {
        // The app starts on the login screen whatever the login.
        await("the login screen") { router.currentScreenCode() == "LoginScreen" }
        settle() // the fields take the stand's credentials as the screen starts
        if (login != null) {
            logIn(login)
            // The login is done once the shift shows a text starting with "Наряд".
            await("the shift after the login") { router.currentScreenCode() == "Shift" && texts().any { it.startsWith("Наряд") } }
        }
    }

    fun logIn(login: String) {
        enterText("Логин", login)
        enterText("Пароль", "Password")
        click("Войти")
    }

    /** Runs the app until [done], failing with what the screen shows and the server logged. */
    fun await(what: String, timeoutMs: Long = 20_000, done: () -> Boolean) = assertTrue(
        "$what: ${router.currentScreenCode()} ${texts()} ${ShadowToast.getTextOfLatestToast()}\n${semanticsTree()}\n" +
            standIn.log().takeLast(3000),
        idleUntil(timeoutMs, done))

    /**
     * Waits until every given text is on the screen at the same time.
     */
    fun shows(vararg text: String) = await("shows ${text.toList()}") { texts().containsAll(text.toList()) }

    /** Clicks [text] and waits for the screen [code]. */
    fun open(text: String, code: String) {
        shows(text)
        click(text)
        await("opens $code") { router.currentScreenCode() == code }
    }

    /** Opens the drawer as a swipe from the left edge does, and clicks its item [title]. */
    fun drawer(title: String) {
        // Robolectric draws no frames, so the drawer is laid out and opened without its slide animation
        val layout = find(activity.window.decorView, DrawerLayout::class.java)!!
        // Lays the drawer out at its current bounds, so openDrawer has a size to open to.
        layout.layout(layout.left, layout.top, layout.right, layout.bottom)
        // false opens it without animating.
        layout.openDrawer(GravityCompat.START, false)
        shows(title)
        click(title)
    }

    /** Runs the config function [json] on the screen shown, as its actions do. */
    fun run(json: String) {
        // The router's private currentContainer is read by reflection; renaming that field breaks
        // this.
        val screens = router.javaClass.getDeclaredField("currentContainer").apply { isAccessible = true }.get(router) as Screens
        // Runs with EmptyMpContext, so the function gets no input of its own.
        screens.function((component.functionCreatorProvider.get() as FunctionCreator).parseFunction(json)).executeAsync(EmptyMpContext)
    }

    /** Clicks the [index]th icon button of the toolbars, counted from the last one if negative. */
    fun toolbarButton(index: Int) {
        val buttons = nodes().filter {
            // Icon buttons: button role, no text, and a bottom within 56 of the root's top, where
            // the toolbars are.
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button && texts(it).isEmpty() && it.boundsInRoot.bottom <= 56f
        }
        // A negative index counts from the end: with 3 buttons, -1 gives 3 + -1 = 2, the last.
        buttons[if (index < 0) buttons.size + index else index].config[SemanticsActions.OnClick].action!!()
    }

    /** The app's databases, as its component provides them. */
    val database get() = component.mpDatabaseProvider.get() as MpDatabaseProvider

    /** The rows of [sql] in the app's database. */
    fun rows(sql: String): List<DataRow> = database.mp().query(sql, arrayOf())

    /** Runs the enqueued work of [worker] as WorkManager does once its constraints are met, until it is finished. */
    fun runWork(worker: Class<*>) {
        val work = WorkManager.getInstance(application)
        // Only enqueued work of that worker is taken; running or finished work is left alone.
        fun enqueued() = work.getWorkInfosByTag(worker.name).get().filter { it.state == WorkInfo.State.ENQUEUED }
        await("${worker.simpleName} enqueued") { enqueued().isNotEmpty() }
        for (info in enqueued()) {
            // Each one runs as soon as its delay and constraints are marked met.
            WorkManagerTestInitHelper.getTestDriver(application)!!.run { setInitialDelayMet(info.id); setAllConstraintsMet(info.id) }
            await("${worker.simpleName} finished") { work.getWorkInfoById(info.id).get()!!.state.isFinished }
        }
    }

    /** Whether the stand-in got the request line [line], e.g. "PATCH /mp-backend/objects/shift/101". */
    fun received(line: String) = standIn.log().contains(line)

    /** Runs the queued requests, then checks that the stand-in got [line] and that the local rows of [sql] are there. */
    fun sent(sql: String, line: String) {
        // The queued requests run first; the local rows may lag, so they are awaited.
        runWork(RequestEntitySyncManager.RequestWorker::class.java)
        assertTrue(standIn.log(), received(line))
        await(sql) { rows(sql).isNotEmpty() }
    }

    /** Closes the activity, as leaving the app does, and starts it again as the launcher does. */
    fun reopen(beforeStart: () -> Unit = {}) {
        controller.pause().stop()
        // Lets the work posted by the stop run for a second before the restart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Runs while the app is stopped and before destroy, so the new start sees what it changed.
        beforeStart()
        controller.destroy()
        controller = Robolectric.buildActivity(App.MainActivity::class.java).setup()
    }

    /**
     * Closes the activity as leaving the app does, and lets the process lifecycle see it stopped: ProcessLifecycleOwner
     * is one for the JVM, and counts the activities of every test's application.
     */
    override fun close() {
        // Skips an activity that is already destroyed.
        if (!activity.isDestroyed) controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}

/**
 * Compose's main dispatcher is a static that survives from test to test in one sandbox, and Robolectric empties the main
 * looper after each test, dropping the message it waits for: it would never dispatch again. It is set to post anew.
 */
private fun restartUiDispatcher() {
    // The dispatcher behind compose's Main context, the shared static one.
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val type = AndroidUiDispatcher::class.java
    // The flags are reset under the dispatcher's own lock.
    synchronized(type.getDeclaredField("lock").apply { isAccessible = true }.get(dispatcher)!!) {
        // Cleared so the next dispatch posts again instead of taking a post as pending.
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch"))
            type.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
    }
    // Posts a trampoline dispatch with an empty task.
    dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    // The frame callback method is internal to compose ui, so it is called by that name through
    // reflection; it schedules a frame dispatch again.
    type.getMethod("postFrameCallback\$ui_release", Choreographer.FrameCallback::class.java).invoke(dispatcher, Choreographer.FrameCallback {})
}

/** Runs [block] on the app started against the stand-in and logged in as [login] (on the login screen when null). */
fun inspector(login: String? = "inspector_day@corp.example", block: Inspector.() -> Unit) =
    StandIn().use { standIn -> Inspector(standIn, login).use(block) }
