/*
 * Checks config expressions built by ExpressionManagerImpl from the app's factory set, evaluated
 * against a global context merged with a screen map. A bare JSON string is a context reference,
 * numbers are literals, ["const", x] is a literal value, and an array names an operation followed
 * by its operands. The second test fixes the exact messages for a value that cannot be a number,
 * an unknown operation and a wrong operand count.
 */
package group.infotech.mp.expression

import group.infotech.mp.context.mpContextOf
import group.infotech.mp.context.plus
import group.infotech.mp.context.toMpContext
import group.infotech.mp.expressions.ExpressionsProvider
import group.infotech.mp.json.JsonTreeParser
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Plain JUnit with no runner: the expression engine is built from its factory set alone.
 */
class ExpressionManagerImplTest {

    // The factories the app registers (MEICPSingleton), no debugger (the component binds it absent)
    @Suppress("UNCHECKED_CAST")
    private val expressions = ExpressionManagerImpl(ExpressionsProvider().get() as Set<ExpressionFactory>, Optional.empty())

    // Global context first, screen input and state after it: the later context wins
    private val context = mpContextOf("shiftType" to "day", "limit" to 10L) + mapOf(
        "shiftType" to "night", "count" to 3L, "name" to "  Lamp 7 ", "tags" to listOf("a", "b"),
        "row" to """{"id": 5, "status": "new"}""", "nothing" to null,
    ).toMpContext()

    /**
     * Parses the JSON text into a tree, builds an expression from it and evaluates it against the
     * merged context.
     */
    private fun eval(json: String) = expressions.create(JsonTreeParser(json).readFully()).evaluate(context)

    @Test
    fun `config expressions evaluate against the context`() {
        // context and state references
        assertEquals(3L, eval("\"count\""))
        // "shiftType" is in both contexts, and the screen map's "night" wins over the global
        // "day".
        assertEquals("night", eval("\"shiftType\""))
        // get reads field id from the JSON string held in row, giving 5 as a Long.
        assertEquals(5L, eval("""["get", "id", "row"]"""))
        // The string "null" is read as null, not as a context reference.
        assertEquals(null, eval("\"null\""))
        // val binds x to count + 1 = 4, then evaluates x * x = 16.
        assertEquals(16L, eval("""["val", "x", ["plus", "count", 1], ["times", "x", "x"]]"""))
        // comparison and logic
        assertEquals(true, eval("""["gt", "count", 2]"""))
        assertEquals(false, eval("""["le", "count", 2]"""))
        // 3 and 3.0 compare as equal numbers, so ne is false.
        assertEquals(false, eval("""["ne", 3, 3.0]"""))
        assertEquals(true, eval("""["eq", "shiftType", ["const", "night"]]"""))
        // Comparing a string with a number yields null rather than an error.
        assertEquals(null, eval("""["lt", "name", 1]"""))
        // not of null is true, and "b" is in tags, so all three operands hold.
        assertEquals(true, eval("""["and", ["gt", "count", 1], ["not", "nothing"], ["in", ["const", "b"], "tags"]]"""))
        // null, an empty string and 0 all count as false, so or gives false.
        assertEquals(false, eval("""["or", "nothing", ["const", ""], ["const", 0]]"""))
        // case and coalesce
        assertEquals("open", eval("""["case", ["eq", ["get", "status", "row"], ["const", "done"]], ["const", "closed"],
            ["eq", ["get", "status", "row"], ["const", "new"]], ["const", "open"], ["const", "other"]]"""))
        // A null condition counts as false, so the trailing operand is the default.
        assertEquals("other", eval("""["case", "nothing", ["const", "closed"], ["const", "other"]]"""))
        // "nothing" is null and "missing" is absent from the context; the first non-null value is
        // limit, 10L.
        assertEquals(10L, eval("""["coalesce", "nothing", "missing", "limit"]"""))
        // arithmetic: whole results are longs
        assertEquals(11.5, eval("""["plus", "count", ["times", 2, 4], ["div", 1, 2]]"""))
        // Whole operands keep Long, so 7 rem 4 = 3L. In the line above, div of 1 by 2 gives 0.5,
        // so 3 + 8 + 0.5 = 11.5, a Double.
        assertEquals(3L, eval("""["rem", 7, 4]"""))
        // A null operand makes the arithmetic result null.
        assertEquals(null, eval("""["minus", "limit", "nothing"]"""))
        // strings
        assertEquals(6L, eval("""["length", ["trim-null", "name"]]"""))
        // The untrimmed "  Lamp 7 " contains "mp" inside "Lamp".
        assertEquals(true, eval("""["contains", "name", ["const", "mp"]]"""))
        assertEquals("a,b", eval("""["join", "tags", ["const", ","]]"""))
        // trim-null turns "  Lamp 7 " into "Lamp 7" (length 6, as above). regex-match returns the
        // whole match followed by each group.
        assertEquals(listOf("Lamp 7", "Lamp", "7"), eval("""["regex-match", "(\\w+) (\\d+)", ["trim-null", "name"]]"""))
        // date
        val before = System.currentTimeMillis()
        // The current time as epoch milliseconds, a Long, which must fall between the two readings
        // of the system clock.
        val now = eval("""["CURRENT_TIMESTAMP"]""") as Long
        assertTrue(now >= before && now <= System.currentTimeMillis())
    }

    @Test
    fun `type errors and unknown operations fail as the engine reports them`() {
        // count is a number but tags is the list [a, b], which cannot be converted.
        val notNumber = assertThrows(IllegalArgumentException::class.java) { eval("""["plus", "count", "tags"]""") }
        assertEquals("value cannot be converted to number: [a, b]", notNumber.message)
        // The message lists the array's items joined by |, here frobnicate and count.
        val unknown = assertThrows(IllegalArgumentException::class.java) { eval("""["frobnicate", "count"]""") }
        assertEquals("Expression factory for types (frobnicate|count) not found", unknown.message)
        // gt with a single operand fails as soon as the expression is built.
        val arity = assertThrows(IllegalArgumentException::class.java) { eval("""["gt", "count"]""") }
        assertEquals("expression 'gt' requires two operands", arity.message)
    }
}
