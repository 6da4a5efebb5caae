package com.belvirel.oek.sg.inspector

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import group.infotech.mp.db.MpDatabaseProvider
import group.infotech.android.sqlite.preparedstatement.query
import group.infotech.android.sqlite.datarow.DataRow
import group.infotech.mp.screen.router.ScreenRouter
import org.junit.Assert.assertTrue
import android.os.Looper
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/**
 * The app as the launcher starts it, its WorkManager on the app's own configuration under WorkManager's test driver,
 * logged in as [login] on the login screen against the stand-in: the start of the background jobs' tests.
 */
class LoggedInApp(val standIn: StandIn, login: String? = "inspector_day@corp.example") : AutoCloseable {
    val app = RuntimeEnvironment.getApplication() as App

    init {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration, WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS)
    }

    var controller: ActivityController<App.MainActivity> = Robolectric.buildActivity(App.MainActivity::class.java).setup()
    val activity: App.MainActivity get() = controller.get()
    val router: ScreenRouter get() = (activity.getSystemService(App.UiComponent::class.java) as App.UiComponent).router()
    val component = app.getSystemService(App.Component::class.java) as DaggerApp_Component.ComponentImpl

    init {
        waitFor("the login screen") { router.currentScreenCode() == "LoginScreen" }
        if (login != null) {
            logIn(login)
            waitFor("the shift after the login") { router.currentScreenCode() == "Shift" }
        }
    }

    fun logIn(login: String) {
        enterText(activity, "Логин", login)
        enterText(activity, "Пароль", "Password")
        click(activity, "Войти")
    }

    /**
     * Closes the activity as leaving the app does, and lets the process lifecycle see it stopped: ProcessLifecycleOwner
     * is one for the JVM, and counts the activities of every test's application.
     */
    override fun close() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Closes the activity, as leaving the app does, and starts it again as the launcher does. */
    fun reopen(beforeStart: () -> Unit = {}) {
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        beforeStart()
        controller.destroy()
        controller = Robolectric.buildActivity(App.MainActivity::class.java).setup()
    }

    /** Runs the main looper until [done], failing with what the screen shows and the server logged. */
    fun waitFor(what: String, done: () -> Boolean) = assertTrue(
        "$what: ${router.currentScreenCode()} ${texts(activity)}\n${standIn.log()}", idleUntil(activity, 20_000, done))

    /** The rows of [sql] in the app's database. */
    fun rows(sql: String): List<DataRow> = (component.mpDatabaseProvider.get() as MpDatabaseProvider).mp().query(sql, arrayOf())

    /** Runs the enqueued work of [worker] as WorkManager does once its constraints are met, until it is finished. */
    fun runWork(worker: Class<*>) {
        val wm = WorkManager.getInstance(app)
        waitFor("${worker.simpleName} enqueued") { wm.getWorkInfosByTag(worker.name).get().any { it.state == WorkInfo.State.ENQUEUED } }
        val work = wm.getWorkInfosByTag(worker.name).get().first { it.state == WorkInfo.State.ENQUEUED }.id
        WorkManagerTestInitHelper.getTestDriver(app)!!.run { setInitialDelayMet(work); setAllConstraintsMet(work) }
        waitFor("${worker.simpleName} finished") { wm.getWorkInfoById(work).get()!!.state.isFinished }
    }
}
