/*
 * Exercises request containers against a mock server. A requestaggregate is posted whole to the
 * backend and its answer is written into the tables it names. A requestchain runs named requests
 * one by one, filling each url template from the context. The login config declares two tables,
 * two requests whose urls take ${status} and ${ids}, and an aggregate Shift nesting Defects under
 * Issues. The TestRequests lambda returns an empty worker map here.
 */
package group.infotech.mp.requestcontainer

import group.infotech.android.sqlite.preparedstatement.query
import group.infotech.mp.config.request.TestRequests
import group.infotech.mp.context.mpContextOf
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestContainerManagerImplTest {

    private val t = TestRequests { emptyMap() }

    init {
        t.engine.login("""{
          "table": {"issues": {"columns": {"id": "LONG", "status": "STRING"}, "PK": "id"},
                    "defects": {"columns": {"id": "LONG", "issue_id": "LONG"}, "PK": "id"}},
          "service": {"mp": {"url": "mp-backend", "path": "device"}},
          "request": {
            "Issues": {"service": "mp", "url": "issues?query=status==${'$'}{status}", "table": "issues"},
            "Defects": {"service": "mp", "url": "defects?query=issue_id=in=${'$'}{ids}", "table": "defects"}
          },
          "requestaggregate": {"Shift": [{"request": "Issues", "children": [{"request": "Defects", "ids": ["array", 7, 8]}]}]}
        }""")
    }

    @After
    fun tearDown() = t.close()

    /**
     * Renders each row as its column values joined by ":"; id 7 and status new give "7:new".
     */
    private fun rows(sql: String) = t.engine.db.query(sql, arrayOf()).map { row -> row.columns.joinToString(":") { row[it].toString() } }

    @Test
    fun `a requestaggregate is run by the backend with the context its requests read, its answer written into its tables`() {
        // The answer carries one list per table; "unknown" names no declared table, and only
        // issues and defects are checked.
        t.server.enqueue(MockResponse().setBody("""{"issues": [{"id": 7, "status": "new"}], "defects": [{"id": 1, "issue_id": 7}],
            "unknown": [{"id": 1}]}"""))

        runBlocking {
            // The context offers status, ids and other, yet the body sent below holds only status.
            t.containers.execute(RequestContainer.formJson(mapOf("aggregate" to "Shift")), mpContextOf("status" to "new", "ids" to listOf(1L), "other" to 1L))
        }

        val sent = t.server.takeRequest()
        // The path carries the config version and a debug flag; the body is just the status the
        // Issues request reads.
        assertEquals("POST /mp-backend/device/config/1.0.148/requestaggregate/Shift?debug=true {\"status\":\"new\"}",
            "${sent.method} ${sent.path} ${sent.body.readUtf8()}")
        assertEquals(listOf("7:new"), rows("SELECT id, status FROM issues"))
        // The defect row is stored from the answer as given, although the context's ids held only
        // 1.
        assertEquals(listOf("1:7"), rows("SELECT id, issue_id FROM defects"))
    }

    @Test
    fun `a requestchain runs its steps in order, each step's expressions joining the context`() {
        // Three responses, taken in order by the chain's three steps.
        t.server.enqueue(MockResponse().setBody("""[{"id": 7, "status": "new"}]"""))
        t.server.enqueue(MockResponse().setBody("""[{"id": 1, "issue_id": 7}, {"id": 2, "issue_id": 8}]"""))
        t.server.enqueue(MockResponse().setBody("[]"))

        runBlocking {
            // Step two sets ids to the expression ["array", 7, 8]; step three sets ids to "names",
            // which resolves from the context to the list ["7", "won't"].
            t.containers.execute(RequestContainer.formJson(listOf(mapOf("request" to "Issues"), mapOf("request" to "Defects", "ids" to listOf("array", 7, 8)),
                mapOf("request" to "Defects", "ids" to "names"))),
                mpContextOf("status" to "new", "names" to listOf("7", "won't")))
        }

        assertEquals("/mp-backend/device/issues?query=status==new", t.server.takeRequest().path)
        // Numbers are listed bare inside parentheses, so ["array", 7, 8] becomes (7,8).
        assertEquals("/mp-backend/device/defects?query=issue_id=in=(7,8)", t.server.takeRequest().path)
        // a quote inside a listed text is escaped, so the list keeps its two values
        assertEquals("issue_id=in=('7','won\\'t')", t.server.takeRequest().requestUrl!!.queryParameter("query"))
        assertEquals(listOf("7:new"), rows("SELECT id, status FROM issues"))
        // The third step's empty answer adds nothing, so defects hold only the second step's two
        // rows.
        assertEquals(listOf("1:7", "2:8"), rows("SELECT id, issue_id FROM defects ORDER BY id"))
    }
}
