/*
 * Runs configured functions through the real creator and executor on a configs document loaded at
 * construction. A test function "mark" appends its evaluated expression to marks. The global
 * context is filled from the same document before any function runs. FunctionCreator then turns
 * configs into function objects, the components map each class to an implementation, and
 * FunctionImplExecutor runs them against the global context and the MP database. One test traces a
 * named chain through nested and referenced functions, the other an unknown type stopping a chain.
 */
package group.infotech.mp.config.function

import group.infotech.mp.config.TestDataEngine
import group.infotech.mp.config.function.creation.FunctionCreator
import group.infotech.mp.config.function.creation.SingletonFunctionCreationComponent
import group.infotech.mp.config.function.execution.ExceptionsHandler
import group.infotech.mp.config.function.execution.FunctionImplExecutor
import group.infotech.mp.config.function.execution.MultipleFunctionsFunctionImpl
import group.infotech.mp.config.globalcontext.GlobalContextConfigManager
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.mpContextOf
import group.infotech.mp.debug.DbStateChangeDebugger
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.ExpressionFactory
import group.infotech.mp.expression.ExpressionManagerImpl
import group.infotech.mp.expressions.ExpressionsProvider
import group.infotech.mp.login.LoginContext
import java.util.Optional
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FunctionEngineTest {

    /** Test function "mark": records the value of its expression. */
    class Mark(val value: Expression) : Function {
        /**
         * Registers the type "mark" and reads its "value" key as an expression.
         */
        class Factory : FunctionFactory("mark", { Mark(it.getExpression("value")) })
    }

    /**
     * Filled by the mark implementation in the order the functions run.
     */
    private val marks = mutableListOf<Any?>()

    private val engine = TestDataEngine().apply {
        // Constants dayEvents and shiftType, an expression nextDay over dayEvents, and a key that
        // names the two items of an array lat and lon.
        login("""{
          "globalcontext": {"main": {"dayEvents": 3, "shiftType": "day", "nextDay": ["plus", "dayEvents", 1], "(lat, lon)": ["array", 55, 37]}},
          "function": {
            "Chain": {"type": "multiple-functions", "functions": [
              {"type": "mark", "value": "shiftType"},
              "Second",
              [{"type": "mark", "value": ["times", "nextDay", "n"]}, {"type": "mark", "value": "lon"}]
            ]},
            "Second": {"type": "mark", "value": ["case", ["gt", "n", 1], ["const", "many"], ["const", "one"]]},
            "Broken": {"type": "multiple-functions", "functions": [
              {"type": "mark", "value": "n"}, {"type": "no-such-function", "x": 1}, {"type": "mark", "value": "n"}
            ]}
          }
        }""")
    }

    /**
     * The provider's set is cast to the factories the manager expects.
     */
    @Suppress("UNCHECKED_CAST")
    private val expressions = ExpressionManagerImpl(ExpressionsProvider().get() as Set<ExpressionFactory>, Optional.empty())

    // Login steps 210 and 290 fill the global context: constants, then expressions over them
    private val global = GlobalContextConfigManager(engine.kv).also {
        // Expressions must come second: nextDay is dayEvents + 1 = 4 only once dayEvents = 3 is
        // stored.
        runBlocking {
            val login = LoginContext(emptyMap(), {}, { it })
            GlobalContextConfigManager.InitConstants(engine.configs, it).onLogin(login)
            GlobalContextConfigManager.InitExpressions(engine.configs, it, expressions).onLogin(login)
        }
    }

    /**
     * Only multiple-functions and mark have factories, so any other type becomes an
     * UndefinedFunction, as the second test shows.
     */
    private val creator = FunctionCreator(expressions, setOf(MultipleFunctionsFunction.Factory(), Mark.Factory()), engine.configs)

    // The function classes mapped to their implementations, as SingletonFunctionCreationComponentImpl maps them
    private val components = SingletonFunctionCreationComponent.Factory { _, executor, c ->
        SingletonFunctionCreationComponent {
            mapOf(
                UndefinedFunction::class.java to Provider { UndefinedFunctionImpl(c) },
                MultipleFunctionsFunction::class.java to Provider { MultipleFunctionsFunctionImpl(executor, c) },
                Mark::class.java to Provider {
                    object : FunctionImplBase(c) {
                        /**
                         * Evaluates in the call's context, so n comes from the call and the other
                         * names from the global context; add returns true, which becomes the
                         * result.
                         */
                        override suspend fun execute(mpContext: MpContext): Any? = marks.add((function as Mark).value.evaluate(mpContext))
                    }
                },
            )
        }
    }

    private val executor = FunctionImplExecutor(global, components, DbStateChangeDebugger(), ExceptionsHandler(), engine.mp)

    @After
    fun close() = engine.close()

    @Test
    fun `a named multiple-functions config runs its functions in order over the global context`() {
        // n = 2 is passed in the call context.
        runBlocking { FunctionManagerImpl(executor, creator).get("Chain").invoke(mpContextOf("n" to 2L)) }

        // shiftType gives day; Second, found by name, gives many since 2 > 1; the nested list
        // gives nextDay × n = 4 × 2 = 8, then lon = 37 from the array [55, 37].
        assertEquals(listOf("day", "many", 8L, 37L), marks)
        // Running the chain leaves the global value unchanged.
        assertEquals(4L, global.get("nextDay"))
    }

    @Test
    fun `an unknown function type stops the chain and rolls it back`() {
        // Creation doesn't fail on the unknown type; it puts an UndefinedFunction in its place.
        val broken = creator.getFunction("Broken") as MultipleFunctionsFunction
        val undefined = broken.functions[1] as UndefinedFunction
        assertEquals("no-such-function", undefined.type)
        var succeeded = false

        // The last argument is called only when the whole chain succeeds.
        runBlocking { executor.executeFunction(this, broken, mpContextOf("n" to 1L)) { succeeded = true } }

        // Only the first mark ran, with n = 1; the undefined function stopped the third.
        assertEquals(listOf(1L), marks)
        assertFalse(succeeded)
        // No transaction is left open after the failure.
        assertFalse(engine.mp.inTransaction())
        val error = assertThrows(IllegalArgumentException::class.java) {
            runBlocking { UndefinedFunctionImpl(FunctionImplContext(undefined)).execute(EmptyMpContext) }
        }
        // The message carries the type and the function's JSON as configured.
        assertEquals("Неопределенная функция: type=no-such-function, json={\"type\":\"no-such-function\",\"x\":1}", error.message)
    }
}
