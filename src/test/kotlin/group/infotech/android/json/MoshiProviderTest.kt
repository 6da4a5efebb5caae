/*
 * Checks MoshiProvider's dynamic adapter and the JSON singleton. The adapter reads whole numbers
 * as Long and the rest as Double, at any depth. JSON throws IllegalStateException until
 * MoshiInitializer.onCreate installs the provider's Moshi. After that it writes and reads UUID
 * lists as strings and rejects a malformed UUID.
 */
package group.infotech.android.json

import androidx.lifecycle.LifecycleOwner
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import group.infotech.android.json.adapters.UUIDAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.util.UUID
import javax.inject.Provider
import kotlin.reflect.typeOf

class MoshiProviderTest {

    /**
     * The provider passes a lambda that calls back into itself, so self is lateinit and is read
     * only after assignment.
     */
    private val provider: MoshiProvider = run {
        lateinit var self: MoshiProvider
        self = MoshiProvider(Provider { self.get() }, setOf<JsonAdapter.Factory>(UUIDAdapter.Factory()), emptySet<Set<JsonAdapter.Factory>>())
        self
    }

    @Test
    fun `dynamic adapter reads whole numbers as Long and the rest as Double`() {
        val value = provider.dynamicAdapter().fromJson("""{"id":7,"ratio":0.5,"items":[1,2.25,"a",true,null],"nested":{"n":3}}""")

        assertEquals(
            mapOf("id" to 7L, "ratio" to 0.5, "items" to listOf(1L, 2.25, "a", true, null), "nested" to mapOf("n" to 3L)),
            value,
        )
    }

    @Test
    fun `JSON reads and writes through the moshi the initializer installs`() {
        // JSON.INSTANCE is shared, so clearing moshi makes the throw below independent of anything
        // installed earlier.
        JSON.INSTANCE.moshi = null
        assertThrows(IllegalStateException::class.java) { JSON.INSTANCE.fromJson("1", typeOf<Long>()) }

        // The owner's lifecycle throws if read, so the test also shows that onCreate does not use
        // it.
        MoshiInitializer(Provider<Moshi> { provider.get() }).onCreate(object : LifecycleOwner {
            override val lifecycle get() = throw UnsupportedOperationException()
        })

        val id = UUID.fromString("0f8fad5b-d9cb-469f-a165-70867728950e")
        val bytes = JSON.INSTANCE.toJsonBytes(listOf(id), typeOf<List<UUID>>())
        assertEquals("[\"$id\"]", String(bytes))
        assertEquals(listOf(id), JSON.INSTANCE.fromJsonBytes(bytes, typeOf<List<UUID>>()))
        assertThrows(JsonDataException::class.java) { JSON.INSTANCE.fromJson("[\"not-a-uuid\"]", typeOf<List<UUID>>()) }
    }
}
