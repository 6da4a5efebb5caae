/*
 * Tests the screen stack's persistence across two Opened instances over the test database. The
 * first instance creates screens, sets state and saved UI state, and saves them through the shared
 * stop interceptor; the second reads them back and removes a screen. A second test checks that
 * state written inside a database transaction follows the commit or the rollback. UI errors are
 * collected and must stay empty.
 */
package group.infotech.mp.screen

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import com.squareup.moshi.Moshi
import group.infotech.android.kv.KeyValueStorageImpl
import group.infotech.android.sqldelight.SqlDelightSchemaMigrationManager
import group.infotech.android.sqlite.SQLiteSimpleDatabase
import group.infotech.android.sqlite.openTestDatabase
import group.infotech.mp.ui.ActivityCoroutineScope
import group.infotech.mp.ui.UiCoroutineScope
import group.infotech.mp.ui.UiErrorReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenStackRestoreTest {

    private val errors = mutableListOf<Throwable>()
    private val reporter = object : UiErrorReporter {
        override fun reportError(err: Throwable) { errors += err }
        override fun toUiErrorText(err: Throwable) = err.toString()
    }
    /**
     * Shared by both Opened instances; calling onStop on it is what makes the managers save their
     * state.
     */
    private val stops = ScreenStateManagerImpl.ActivityEventsInterceptor()
    /**
     * createUnsafe builds a registry without the main-thread checks of the usual factory.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }
    /**
     * Cancelled in tearDown so no manager coroutine outlives the test.
     */
    private val scope = ActivityCoroutineScope(CoroutineScope(SupervisorJob()), UiCoroutineScope.Dependencies(reporter))

    /** The screen database ("mp-ui-screen") in the app's database, and the repositories the component makes on it. */
    private inner class Opened : AutoCloseable {
        val db: SQLiteSimpleDatabase = openTestDatabase()
        private val moshi = Moshi.Builder().build()
        @Suppress("UNCHECKED_CAST")
        val screenDb = Database(SqlDelightSchemaMigrationManager(
            db, mapOf("mp-ui-screen" to Database.Schema as SqlSchema<QueryResult<Unit>>), KeyValueStorageImpl(db, moshi),
        ).get())
        val states = ScreenStateRepositoryImpl.FactoryImpl(moshi, screenDb)
        val screens = ScreenRepositoryImpl(states, screenDb)

        // A manager built anew on the same screen reads back what an earlier one saved.
        fun stateManager(screen: Screen) = ScreenStateManagerImpl(
            scope, screen, screenDb, db, states.create(screen), SaveableStateSerializer(), stops, reporter,
        )

        override fun close() = db.close()
    }

    @After
    fun tearDown() = scope.cancel()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `the stack, the screens' params and their saved state are read back after a restore`() {
        val top = Opened().use { opened ->
            val root = opened.screens.createScreen(ScreenDescriptor("Shift", mapOf("shiftType" to "day")), null)
            val top = opened.screens.createScreen(
                ScreenDescriptor("DefectDetail", mapOf("defectNumber" to 7L), mapOf("comment" to "lamp")), root,
            )
            val manager = opened.stateManager(top)
            // An entry with a null value is not kept: after the restore, comment is absent from
            // the state.
            manager.setState(mapOf("lamps" to 2, "comment" to null, "bbox" to listOf(37.5, 55.7)))
            // The registry's value is saved under "scroll" and handed back once by consumeRestored
            // after the restore.
            manager.screenSaveableStateRegistry.registerProvider("scroll") { 40 }
            idle()
            // Idling before and after lets the state writes and then the stop-time save finish on
            // the main looper.
            stops.onStop(owner)
            idle()
            top
        }

        Opened().use { opened ->
            assertEquals(listOf("DefectDetail", "Shift"), opened.screens.getParentHierarchy(top).map { it!!.code })
            assertEquals("Shift", opened.screens.getParent(top)!!.code)
            val manager = opened.stateManager(top)
            // the input is inherited from the screens below; the state is the screen's own
            assertEquals(mapOf("shiftType" to "day", "defectNumber" to 7L), manager.input)
            assertEquals(mapOf("lamps" to 2, "bbox" to listOf(37.5, 55.7)), manager.state)
            assertEquals(40, manager.screenSaveableStateRegistry.consumeRestored("scroll"))

            // leaving the screen takes it off the stack; the screen below stays
            val root = opened.screens.getParent(top)!!
            // Removes top and what is above it; the root keeps its own entry, counted as 1.
            opened.screens.deleteHierarchyTopBottom(top)
            assertEquals(emptyList<Screen>(), opened.screens.getParentHierarchy(top))
            assertEquals(1L, opened.screens.getParentHierarchyCount(root))
        }
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun `state set in a transaction is kept only when the transaction commits`() = Opened().use { opened ->
        val screen = opened.screens.createScreen(ScreenDescriptor("Shift"), null)
        val manager = opened.stateManager(screen)

        // Inside the transaction, setState shows up at once in manager.state.
        opened.db.beginTransaction()
        manager.setState(mapOf("shiftId" to 5L))
        assertEquals(5L, manager.state["shiftId"])
        opened.db.rollbackTransaction()
        // The rollback also rolls back the manager's view of its state, and a fresh repository on
        // the screen finds it empty.
        assertEquals(null, manager.state["shiftId"])
        assertEquals(emptyMap<String, Any>(), opened.states.create(screen).state)

        opened.db.beginTransaction()
        manager.setState(mapOf("shiftId" to 6L))
        opened.db.commitTransaction()
        // Only the committed value is seen by a new repository.
        assertEquals(mapOf("shiftId" to 6L), opened.states.create(screen).state)
    }
}
