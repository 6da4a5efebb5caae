/*
 * Exercises the query engine end to end on a TestDataEngine whose login loads a JSON config of two
 * tables, their seed rows and four queries. The first test depends on its order of steps: it runs
 * plain, paged, grouped and screen-parameterised reads on the seed rows, then inserts a row
 * through TableRowRepositoryImpl and polls until the cached result of IssuesFrom shows it. The
 * second test checks the exact errors for a query config that cannot be built and for a required
 * parameter that resolves to null. The helper values() turns result rows into nested lists so
 * expected values compare directly.
 */
package group.infotech.mp.config.query

import androidx.compose.runtime.saveable.SaveableStateRegistry
import group.infotech.mp.config.TestDataEngine
import group.infotech.mp.config.queryinscreen.QueryInScreenExecutor
import group.infotech.mp.config.table.SqlBuilder
import group.infotech.mp.config.table.TableRowRepositoryImpl
import group.infotech.mp.context.MpContext
import group.infotech.mp.db.datarow.DataRow
import group.infotech.mp.debug.DbStateChangeDebugger
import group.infotech.mp.screen.ScreenStateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QueryManagerImplTest {

    /**
     * IssuesFrom and IssuesFromScreen use the object form of components (attribute,
     * timestamp-format, LEFT join, parameter, json_extract, sorting), IssuesPerClass uses the list
     * form, and Broken names a component type for which the engine has no factory.
     */
    private val configs = """{
      "table": {
        "lo_class": {"columns": {"id": "LONG", "name": "STRING"}, "PK": "id"},
        "issues": {"columns": {"id": "LONG", "level": "LONG", "class_id": "LONG", "created": "LONG"}, "PK": "id"}
      },
      "data": {
        "lo_class": [{"id": 1, "name": "Опора"}, {"id": 2, "name": "Светильник"}],
        "issues": [{"id": 1, "level": 1, "class_id": 1, "created": 1700000000000},
                   {"id": 2, "level": 3, "class_id": 2, "created": 1700086400000},
                   {"id": 3, "level": 5, "class_id": 1, "created": 1700172800000}]
      },
      "query": {
        "IssuesFrom": {
          "parameters": [{"code": "minLevel", "allowNulls": false}],
          "select": [
            {"type": "attribute", "source": "i", "attribute": "id"},
            {"type": "attribute", "source": "c", "attribute": "name", "alias": "class"},
            {"type": "timestamp-format", "operand": {"type": "attribute", "source": "i", "attribute": "created"},
             "pattern": "%d.%m.%Y %H:%M", "timezone": {"type": "constant", "value": "+03:00"}, "alias": "day"}],
          "from": {"type": "table", "table": "issues", "alias": "i"},
          "joins": [{"type": "LEFT", "source": {"type": "table", "table": "lo_class", "alias": "c"},
            "on": {"type": "EQUAL", "left": {"type": "attribute", "source": "c", "attribute": "id"},
                   "right": {"type": "attribute", "source": "i", "attribute": "class_id"}}}],
          "where": {"type": "GREATER_OR_EQUAL", "left": {"type": "attribute", "source": "i", "attribute": "level"},
                    "right": {"type": "parameter", "parameter": "minLevel"}},
          "sorting": [{"code": "level", "source": "i", "direction": "desc"}]
        },
        "IssuesFromScreen": {
          "parameters": [{"code": "minLevel", "allowNulls": false}],
          "select": [{"type": "attribute", "source": "i", "attribute": "id"}],
          "from": {"type": "table", "table": "issues", "alias": "i"},
          "where": {"type": "GREATER_OR_EQUAL", "left": {"type": "attribute", "source": "i", "attribute": "level"},
                    "right": {"type": "json_extract", "path": "$[0]", "operand": {"type": "parameter", "parameter": "minLevel"}}}
        },
        "IssuesPerClass": {"select": ["i.class_id", [["count", "i.id"], "as", "n"]], "from": ["issues", "as", "i"],
                           "groupBy": [["i.class_id"]], "orderBy": [["i.class_id"]]},
        "Broken": {"select": [{"type": "no-such-component"}], "from": {"type": "table", "table": "issues"}}
      }
    }"""

    /**
     * The context answers only "minLevel", with 3L; a lookup of any other key in the map yields
     * null.
     */
    private val screen = MpContext { mapOf("minLevel" to 3L)[it] }

    /**
     * Keeps the given columns in the given order. For example, values("id") on two rows gives
     * [[3], [2]], one inner list per row.
     */
    private fun List<DataRow>.values(vararg columns: String) = map { row -> columns.map { row[it] } }

    @Test
    fun `a query config runs on the rows with the screen's parameters, paged, aggregated and refreshed`() = TestDataEngine().use { engine ->
        engine.login(configs)
        val queries = engine.queries

        // With minLevel 3 the where clause keeps levels 3 and 5 (ids 2 and 3), and sorting by
        // level descending puts id 3 first. The LEFT join maps class_id 1 and 2 to their names.
        // The two created values differ by 86,400,000 ms, so their formatted days at +03:00 differ
        // by one day at the same time of day.
        assertEquals(
            listOf(listOf(3L, "Опора", "17.11.2023 01:13"), listOf(2L, "Светильник", "16.11.2023 01:13")),
            queries.executeQuery("IssuesFrom", screen).values("id", "class", "day"),
        )
        // The paged form is built from the same config as the unpaged run above, so the page must
        // be a slice of that ordered result.
        val paged = queries.pagingService.buildPagedQuery(queries.getQuery("IssuesFrom"))
        // With both numeric arguments set to 1, the page holds a single row, id 2, which is the
        // second row of the full result. The cast is needed because the declared result type is
        // wider than List<DataRow>.
        val secondPage = queries.executePagedQuery(paged, 1, 1, screen, ::DataRow, emptyMap())
        assertEquals(listOf(listOf(2L)), (secondPage as List<DataRow>).values("id"))
        // No context is passed because IssuesPerClass declares no parameters. Grouping by class_id
        // gives class 1 with ids 1 and 3 (count 2) and class 2 with id 2 (count 1).
        assertEquals(listOf(listOf(1L, 2L), listOf(2L, 1L)), queries.executeQuery("IssuesPerClass").values("class_id", "n"))

        // It is lateinit because the context provider returns the executor itself, which exists
        // only once the constructor call has finished. The lambda is only invoked later, when a
        // query runs.
        lateinit var inScreen: QueryInScreenExecutor
        // The screen state holds minLevel as the list [5]. IssuesFromScreen takes element $[0]
        // through json_extract, so the where clause becomes level >= 5 and only id 3 passes.
        inScreen = QueryInScreenExecutor(ScreenState(mapOf("minLevel" to listOf(5L))), QueryInScreenExecutor.QueryContextProvider { inScreen }, queries)
        assertEquals(listOf(listOf(3L)), inScreen.executeQueryForRows(inScreen.getQuery("IssuesFromScreen"), ::DataRow).values("id"))

        // The new row has level 4, so under IssuesFrom with minLevel 3 it belongs between id 3
        // (level 5) and id 2 (level 3).
        TableRowRepositoryImpl(engine.mp, emptySet(), SqlBuilder(), DbStateChangeDebugger(), engine.tables)
            .insert("issues", mapOf("id" to 4L, "level" to 4L, "class_id" to 2L, "created" to 1700000000000L))
        // the app's query cache drops the table's results on its own scope, so the new row shows up shortly after
        val ids = { queries.executeQuery("IssuesFrom", screen).map { it["id"] } }
        // Polls at most 100 times with a 20 ms pause, about 2 s in total. Once the result matches,
        // the remaining iterations run the query again without sleeping.
        repeat(100) { if (ids() != listOf(3L, 4L, 2L)) Thread.sleep(20) }
        assertEquals(listOf(3L, 4L, 2L), ids())
    }

    @Test
    fun `a malformed query or a missing required parameter fails with the engine's error`() = TestDataEngine().use { engine ->
        engine.login(configs)

        // The failure surfaces while the query is being built by getQuery, before anything runs.
        // Its message names the component type that had no factory.
        val broken = assertThrows(IllegalStateException::class.java) { engine.queries.getQuery("Broken") }
        assertTrue(broken.message!!.contains("Причина: Не найдена фабрика для компонента\nЧто: \"no-such-component\""))
        // With no context, minLevel resolves to null, and its parameter declares allowNulls false.
        val missing = assertThrows(IllegalArgumentException::class.java) { engine.queries.executeQuery("IssuesFrom") }
        assertEquals("Query parameter 'minLevel' value is null", missing.message)
    }

    /**
     * A fixed screen state: the input is empty, and the state and input-plus-state both return the
     * given map. The setters drop writes, and any code path that asks for the saveable registry
     * throws.
     */
    private class ScreenState(private val state: Map<String, Any>) : ScreenStateManager {
        override fun getInput() = emptyMap<String, Any>()
        override fun getInputAndState() = state
        override fun getState() = state
        override fun getScreenSaveableStateRegistry(): SaveableStateRegistry = throw UnsupportedOperationException()
        override fun setInput(map: Map<String, *>) = Unit
        override fun setState(map: Map<String, *>) = Unit
    }
}
