/*
 * Checks KeyValueStorageImpl.withKey as a delegated property. Assigning a value stores it as JSON
 * of the given type, and a separate instance on the same database reads it back. Assigning null
 * removes the key.
 */
package group.infotech.android.kv

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import group.infotech.android.sqlite.openTestDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyValueStorageImplTest {

    @Test
    fun `a delegated key is stored, read back and removed`() = openTestDatabase().use { db ->
        val moshi = Moshi.Builder().build()
        // Integer as the value type makes Moshi return Int values, which match mapOf("mp-configs"
        // to 3).
        val type = Types.newParameterizedType(Map::class.java, String::class.java, Integer::class.java)
        var versions: Map<String, Int>? by KeyValueStorageImpl(db, moshi).withKey("versions") { type }

        versions = mapOf("mp-configs" to 3)
        assertEquals(mapOf("mp-configs" to 3), KeyValueStorageImpl(db, moshi).get("versions", type))
        versions = null
        assertNull(KeyValueStorageImpl(db, moshi).get("versions", type))
    }
}
