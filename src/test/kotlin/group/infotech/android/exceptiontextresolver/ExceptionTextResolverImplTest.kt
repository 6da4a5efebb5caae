/*
 * Checks how ExceptionTextResolverImpl picks the text for an exception. It tries the resolvers
 * from the set first, then the ordered maps, and uses the first non-null answer. When no resolver
 * answers, invoking it throws an IllegalStateException whose cause is the original exception.
 */
package group.infotech.android.exceptiontextresolver

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.IOException

class ExceptionTextResolverImplTest {

    /**
     * Returning null means "not mine", so the resolver passes the exception on to the next one.
     */
    private val io: SingleExceptionTextResolver = { if (it is IOException) "network" else null }
    private val argument: OrderedExceptionTextResolver = { if (it is IllegalArgumentException) "argument" else null }
    private val fallback: OrderedExceptionTextResolver = { "unknown: ${it.message}" }

    @Test
    fun `unordered resolvers go first, then ordered ones by key`() {
        val resolver = ExceptionTextResolverImpl_Factory.newInstance(
            setOf(io), emptySet<Any>(), mapOf(2 to fallback), mapOf(1 to argument),
        ).get()

        assertEquals("network", resolver(IOException()))
        // Here io returns null for IllegalStateException, so fallback answers with the message
        // "x".
        assertEquals("unknown: x", resolver(IllegalStateException("x")))
        // argument sits at key 1, but fallback still answers first. fallback is at key 2 in the
        // first ordered map, so that map's entries run before the second map's, whatever the keys.
        assertEquals("unknown: y", resolver(IllegalArgumentException("y")))

        val ordered = ExceptionTextResolverImpl_Factory.newInstance(emptySet<Any>(), emptySet<Any>(), mapOf(1 to argument, 2 to fallback), emptyMap<Int, Any>())
        // Within one map the lower key runs first, so argument at 1 answers before fallback at 2.
        assertEquals("argument", ordered.invoke(IllegalArgumentException("y")))
    }

    @Test
    fun `an exception no resolver accepts is an error`() {
        val resolver = ExceptionTextResolverImpl_Factory.newInstance(setOf(io), emptySet<Any>(), emptyMap<Int, Any>(), emptyMap<Int, Any>())

        // The only resolver, io, returns null for a RuntimeException, so nothing answers and the
        // call fails.
        val error = assertThrows(IllegalStateException::class.java) { resolver.invoke(RuntimeException()) }
        assertEquals(RuntimeException::class.java, error.cause!!.javaClass)
    }
}
