/*
 * Runs the app's config function chains end to end against a TestDataEngine whose config holds one
 * notes table, a Notes query and several named chains. FunctionCreator builds a chain by name, and
 * a ScreenFunctionImplExecutor executes it against the fake screen that the state, snacks and
 * errors fields stand for. The executor maps each function class to its implementation through two
 * creation components. Row functions get the shared rows repository, and key-value functions get
 * whichever storage run is given. Each test runs one or more chains, then checks the state map,
 * the snacks, the errors and the rows the Notes query returns, polling that query before the final
 * check.
 */
package group.infotech.mp.functions

import androidx.compose.runtime.saveable.SaveableStateRegistry
import com.squareup.moshi.Moshi
import group.infotech.android.kv.KeyValueStorage
import group.infotech.android.kv.KeyValueStorageImpl
import group.infotech.mp.config.TestDataEngine
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.MultipleFunctionsFunction
import group.infotech.mp.config.function.UndefinedFunction
import group.infotech.mp.config.function.UndefinedFunctionImpl
import group.infotech.mp.config.function.creation.FunctionCreator
import group.infotech.mp.config.function.creation.ScreenFunctionCreationComponent
import group.infotech.mp.config.function.creation.SingletonFunctionCreationComponent
import group.infotech.mp.config.function.execution.MultipleFunctionsFunctionImpl
import group.infotech.mp.config.function.execution.ScreenExceptionsHandler
import group.infotech.mp.config.function.execution.ScreenFunctionImplExecutor
import group.infotech.mp.config.query.executeQuery
import group.infotech.mp.config.table.SqlBuilder
import group.infotech.mp.config.table.TableRowRepositoryImpl
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.mpContextOf
import group.infotech.mp.debug.DbStateChangeDebugger
import group.infotech.mp.expression.ExpressionFactory
import group.infotech.mp.expression.ExpressionManagerImpl
import group.infotech.mp.expressions.ExpressionsProvider
import group.infotech.mp.functions.controlflow.AssertFunctionImpl
import group.infotech.mp.functions.controlflow.CaseFunctionImpl
import group.infotech.mp.functions.controlflow.EachFunctionImpl
import group.infotech.mp.functions.controlflow.IfFunctionImpl
import group.infotech.mp.functions.controlflow.TryFunctionImpl
import group.infotech.mp.functions.data.DeleteRowFunctionImpl
import group.infotech.mp.functions.data.DeleteRowsFunctionImpl
import group.infotech.mp.functions.data.InsertRowFunctionImpl
import group.infotech.mp.functions.data.UpdateRowFunctionImpl
import group.infotech.mp.functions.state.SetKvFunctionImpl
import group.infotech.mp.functions.state.SetStateFromKvFunctionImpl
import group.infotech.mp.functions.state.SetStateFunctionImpl
import group.infotech.mp.functions.state.SpreadStateFunctionImpl
import group.infotech.mp.functions.state.WithKvFunctionImpl
import group.infotech.mp.functions.state.WithStateFunctionImpl
import group.infotech.mp.screen.Screen
import group.infotech.mp.screen.ScreenStateManager
import group.infotech.mp.snack.SnackManager
import group.infotech.mp.ui.UiErrorReporter
import java.util.Optional
import javax.inject.Provider
import kotlin.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Config functions parsed by FunctionCreator with FunctionsModule's factories and run as a screen runs them: by
 * ScreenFunctionImplExecutor, the implementations mapped to the function classes as the app's creation components map them.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigFunctionsTest {

    /**
     * The config is the only source of the chains the tests run. Flow covers control flow, Checked
     * a failing assert after a write, Edit, DeleteSome and DeleteAll the row functions, and State
     * and Restore the state and key-value functions. Bare names such as n and notes in expressions
     * are read from the MpContext the test passes to run.
     */
    private val engine = TestDataEngine().apply {
        // Notes has id as its primary key, and Edit's update-row and delete-row name the rows they
        // touch by that id.
        login("""{
          "table": {"notes": {"columns": {"id": "LONG", "text": "STRING"}, "PK": "id"}},
          "query": {"Notes": {"select": ["n.id", "n.text"], "from": ["notes", "as", "n"], "orderBy": [["n.id"]]}},
          "function": {
            "Flow": [
              {"type": "if", "if": ["gt", "n", 1], "then": {"type": "set-state", "big": ["const", "yes"]},
               "else": {"type": "set-state", "big": ["const", "no"]}},
              {"type": "if", "if": ["gt", "n", 5], "then": {"type": "set-state", "huge": ["const", "yes"]}},
              {"type": "case", "case": [["eq", "n", 1], {"type": "set-state", "size": ["const", "one"]},
                                        ["eq", "n", 2], {"type": "set-state", "size": ["const", "two"]},
                                        {"type": "set-state", "size": ["const", "many"]}]},
              {"type": "each", "items": "notes", "function": {"type": "insert-row", "table": "notes", "row": "it"}},
              {"type": "try", "try": {"type": "assert", "value": ["gt", "n", 5], "message": ["const", "n is small"]},
               "catch": {"type": "set-state", "caught": ["const", true]}},
              {"type": "if", "if": ["gt", "n", 5]},
              {"type": "set-state", "after": ["const", true]}
            ],
            "Checked": [
              {"type": "insert-row", "table": "notes", "row": {"id": 9, "text": ["const", "lost"]}},
              {"type": "assert", "value": ["gt", "n", 5], "message": ["const", "n is small"]},
              {"type": "set-state", "after": ["const", true]}
            ],
            "Edit": [
              {"type": "insert-row", "table": "notes", "row": {"id": 1, "text": ["const", "first"]}},
              {"type": "insert-row", "table": "notes", "row": {"id": 2, "text": ["const", "second"]}},
              {"type": "insert-row", "table": "notes", "row": {"id": 3, "text": ["const", "third"]}},
              {"type": "update-row", "table": "notes", "row": {"id": 1, "text": ["const", "changed"]}},
              {"type": "delete-row", "table": "notes", "id": 2}
            ],
            "DeleteSome": {"type": "delete-rows", "table": "notes", "ids": ["array", 3]},
            "DeleteAll": {"type": "delete-rows", "table": "notes"},
            "State": [
              {"type": "set-state", "a": "n"},
              {"type": "with-state", "b": ["times", "n", 10]},
              {"type": "set-state", "c": "b"},
              {"type": "spread-state", "point": {"x": "n", "y": ["const", "up"]}},
              {"type": "set-kv", "saved": "n"}
            ],
            "Restore": [
              {"type": "set-state-from-kv", "restored": "saved"},
              {"type": "with-kv", "k": "saved"},
              {"type": "set-state", "fromKv": "k"}
            ]
          }
        }""")
    }

    /**
     * creator.getFunction(name) builds the chain stored under that name in engine.configs from
     * these expression and function factories. The casts are unchecked because the providers hand
     * back untyped sets.
     */
    @Suppress("UNCHECKED_CAST")
    private val creator = FunctionCreator(
        ExpressionManagerImpl(ExpressionsProvider().get() as Set<ExpressionFactory>, Optional.empty()),
        FunctionsModule.INSTANCE.factories() as Set<FunctionFactory> + MultipleFunctionsFunction.Factory(),
        engine.configs,
    )
    /**
     * One repository is shared by every row function the executor creates, writing through
     * engine.mp with engine.tables.
     */
    private val rows = TableRowRepositoryImpl(engine.mp, emptySet(), SqlBuilder(), DbStateChangeDebugger(), engine.tables)

    // What the screen around the functions shows: its state, its snacks and its reported errors
    private val state = HashMap<String, Any?>()
    /**
     * Receives every message the exception handler shows, such as a failing assert's message.
     */
    private val snacks = mutableListOf<String>()
    /**
     * Receives throwables the handler reports as errors; the Checked test expects a failing assert
     * never to land here.
     */
    private val errors = mutableListOf<Throwable>()

    /**
     * A new executor is built for each run so that run can choose the key-value storage. State,
     * snacks and errors are shared fields, so they pile up across runs in one test until a test
     * clears them.
     */
    private fun executor(kv: KeyValueStorage) = ScreenFunctionImplExecutor(
        Screen(1, "Test"), EmptyMpContext, DbStateChangeDebugger(), ScreenState(state),
        // The function classes mapped to their implementations, as the app's singleton and screen components map them
        SingletonFunctionCreationComponent.Factory { changer, executor, c ->
            SingletonFunctionCreationComponent {
                // The control-flow implementations get the executor so their nested functions
                // (then, else, case branches, each's function, try and catch) run through the same
                // execution path. The with-state and with-kv implementations get the changer
                // instead of writing the screen state directly.
                mapOf(
                    UndefinedFunction::class.java to Provider { UndefinedFunctionImpl(c) },
                    MultipleFunctionsFunction::class.java to Provider { MultipleFunctionsFunctionImpl(executor, c) },
                    AssertFunctionImpl.F::class.java to Provider { AssertFunctionImpl(c) },
                    IfFunctionImpl.IfFunctionArgs::class.java to Provider { IfFunctionImpl(executor, c) },
                    CaseFunctionImpl.F::class.java to Provider { CaseFunctionImpl(executor, c) },
                    EachFunctionImpl.F::class.java to Provider { EachFunctionImpl(executor, c) },
                    TryFunctionImpl.TryFunctionArgs::class.java to Provider { TryFunctionImpl(executor, c) },
                    InsertRowFunctionImpl.F::class.java to Provider { InsertRowFunctionImpl(rows, c) },
                    UpdateRowFunctionImpl.F::class.java to Provider { UpdateRowFunctionImpl(rows, c) },
                    DeleteRowFunctionImpl.F::class.java to Provider { DeleteRowFunctionImpl(rows, c) },
                    DeleteRowsFunctionImpl.F::class.java to Provider { DeleteRowsFunctionImpl(rows, c) },
                    WithStateFunctionImpl.F::class.java to Provider { WithStateFunctionImpl(changer, c) },
                    WithKvFunctionImpl.F::class.java to Provider { WithKvFunctionImpl(kv, changer, c) },
                    SetKvFunctionImpl.F::class.java to Provider { SetKvFunctionImpl(kv, c) },
                )
            }
        },
        ScreenFunctionCreationComponent.Factory { changer, _, c ->
            ScreenFunctionCreationComponent {
                // The State test shows that what these three write ends up in the state map
                // through ScreenState.setState, while with-state's values do not.
                mapOf(
                    SetStateFunctionImpl.F::class.java to Provider { SetStateFunctionImpl(changer, c) },
                    SpreadStateFunctionImpl.F::class.java to Provider { SpreadStateFunctionImpl(changer, c) },
                    SetStateFromKvFunctionImpl.F::class.java to Provider { SetStateFromKvFunctionImpl(kv, changer, c) },
                )
            }
        },
        ScreenExceptionsHandler(Snacks(snacks), Errors(errors)),
        engine.mp,
    )

    /** Runs the named function config on the screen; true when the chain succeeded. */
    private fun run(name: String, context: MpContext = EmptyMpContext, kv: KeyValueStorage = engine.kv): Boolean {
        // Set only when executeFunction calls the final lambda, so a chain that fails or stops
        // leaves it false. runBlocking returns only after every coroutine launched in its scope
        // ends, so the chain is done when the flag is read.
        var succeeded = false
        runBlocking { executor(kv).executeFunction(this, creator.getFunction(name), context) { succeeded = true } }
        return succeeded
    }

    /**
     * Each row as [id, text], in id order as the query's orderBy gives, so expected lists are
     * written in id order.
     */
    private fun notes() = engine.queries.executeQuery("Notes").map { listOf(it["id"], it["text"]) }

    // the app's query cache drops the table's results on its own scope, so a change shows up shortly after
    private fun assertNotes(expected: List<Any>) {
        // Up to 100 tries 20 ms apart, about two seconds in all. If the rows never match, the
        // assertEquals after the loop reports the difference.
        repeat(100) { if (notes() != expected) Thread.sleep(20) }
        assertEquals(expected, notes())
    }

    /**
     * Each test instance builds its own engine as a field, so closing it here frees that test's
     * database.
     */
    @After
    fun close() = engine.close()

    @Test
    fun `if, case, each and try run their branches and an if without then stops the rest of the chain`() {
        // The map keys match the table's columns, so each item that each hands on as it is
        // inserted as one row.
        val notes = listOf(mapOf("id" to 1L, "text" to "a"), mapOf("id" to 2L, "text" to "b"))

        // With n = 2: gt n 1 holds, so big is yes. gt n 5 fails and has no else, so huge stays
        // unset. The case matches eq n 2, so size is two. each inserts both notes. The assert
        // inside try fails, so catch sets caught. The final if without then fails, so the chain
        // stops before after is set, yet run still reports success.
        assertTrue(run("Flow", mpContextOf("n" to 2L, "notes" to notes)))

        assertEquals(mapOf("big" to "yes", "size" to "two", "caught" to true), state)
        assertNotes(listOf(listOf(1L, "a"), listOf(2L, "b")))
        // The assert failure that try catches shows no snack.
        assertEquals(emptyList<String>(), snacks)

        // The state from the first run must go, because setState only adds keys.
        state.clear()
        // With n = 1: big takes the else branch, size matches the first case, each over an empty
        // list inserts nothing, and try still catches the failed assert.
        assertTrue(run("Flow", mpContextOf("n" to 1L, "notes" to emptyList<Any>())))
        assertEquals(mapOf("big" to "no", "size" to "one", "caught" to true), state)
    }

    @Test
    fun `a failing assert stops the chain, shows its message and rolls the chain's rows back`() {
        // Checked inserts row 9, then its assert fails for n = 2, so run returns false.
        assertFalse(run("Checked", mpContextOf("n" to 2L)))

        // The assert's message is shown as a snack and not reported as an error.
        assertEquals(listOf("n is small"), snacks)
        assertEquals(emptyList<Throwable>(), errors)
        assertFalse(state.containsKey("after"))
        // Row 9 is gone and no transaction is left open, so the chain's writes were undone
        // together and its transaction was ended.
        assertNotes(emptyList<Any>())
        assertFalse(engine.mp.inTransaction())
    }

    @Test
    fun `rows are inserted, updated and deleted, and the query returns what is left`() {
        // Edit inserts ids 1, 2 and 3, renames 1 to changed and deletes 2, leaving [1, changed]
        // and [3, third].
        assertTrue(run("Edit"))
        assertNotes(listOf(listOf(1L, "changed"), listOf(3L, "third")))

        // DeleteSome removes only the ids in its array, here 3.
        assertTrue(run("DeleteSome"))
        assertNotes(listOf(listOf(1L, "changed")))

        // DeleteAll names no ids and removes every row left.
        assertTrue(run("DeleteAll"))
        assertNotes(emptyList<Any>())
    }

    @Test
    fun `state functions write the screen state, with-state only the chain, and the kv outlives its storage instance`() {
        // With n = 2: a is 2. with-state makes b = 20 visible only to the functions after it, so c
        // copies 20 while b never reaches the state. spread-state writes x and y as keys of their
        // own, with no point key. set-kv saves 2 under saved in engine.kv.
        assertTrue(run("State", mpContextOf("n" to 2L)))

        assertEquals(mapOf("a" to 2L, "c" to 20L, "x" to 2L, "y" to "up"), state)

        state.clear()
        // A new KeyValueStorageImpl over the same database still reads saved, so the value lives
        // in the database and not in the storage instance.
        assertTrue(run("Restore", kv = KeyValueStorageImpl(engine.db, Moshi.Builder().build())))
        // Compared as doubles because the value comes back through Moshi, which can give a Double
        // rather than the Long that was saved.
        assertEquals(2.0, (state["restored"] as Number).toDouble(), 0.0)
        assertEquals(2.0, (state["fromKv"] as Number).toDouble(), 0.0)
    }

    /** The screen's state as its ScreenStateManager holds it. */
    private class ScreenState(private val state: MutableMap<String, Any?>) : ScreenStateManager {
        /**
         * Screen input is always empty, so getInputAndState and getState return the same state
         * map.
         */
        override fun getInput() = emptyMap<String, Any?>()
        override fun getInputAndState() = state
        override fun getState() = state
        override fun getScreenSaveableStateRegistry(): SaveableStateRegistry = throw UnsupportedOperationException()
        override fun setInput(map: Map<String, *>) = Unit
        /**
         * Merges keys into the map and never removes any.
         */
        override fun setState(map: Map<String, *>) {
            state.putAll(map)
        }
    }

    private class Snacks(private val shown: MutableList<String>) : SnackManager {
        override fun show(message: String, type: Int, duration: Duration) {
            // Only the text is kept; the type and duration are ignored.
            shown += message
        }

        /**
         * Runs the block without showing any loading snack.
         */
        override suspend fun <T> withLoadingSnack(message: String, block: suspend () -> T): T = block()
    }

    private class Errors(private val reported: MutableList<Throwable>) : UiErrorReporter {
        override fun reportError(err: Throwable) {
            reported += err
        }

        /**
         * The reported throwable's toString stands in for the UI text.
         */
        override fun toUiErrorText(err: Throwable) = err.toString()
    }
}
