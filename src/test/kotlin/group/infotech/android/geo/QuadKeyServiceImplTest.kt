/*
 * Checks that quadKeysForBbox returns the keys of the tiles a bbox covers, with one digit per
 * level. With a null level it picks the level from the bbox size, here eleven digits.
 */
package group.infotech.android.geo

import org.junit.Assert.assertEquals
import org.junit.Test

class QuadKeyServiceImplTest {

    private val service: QuadKeyService = QuadKeyServiceImpl_Factory.newInstance()

    @Test
    fun `tiles covering a bbox at a given level`() {
        // The bbox list is given as west, south, east, north.
        assertEquals(listOf("0", "2"), service.quadKeysForBbox(listOf(-170.0, -80.0, -10.0, 80.0), 1))
        assertEquals(listOf("12", "30"), service.quadKeysForBbox(listOf(1.0, -40.0, 89.0, 40.0), 2))
        assertEquals(listOf("122", "123"), service.quadKeysForBbox(listOf(1.0, 1.0, 89.0, 40.0), 3))
    }

    @Test
    fun `level follows the bbox size when none is given`() {
        val keys = service.quadKeysForBbox(listOf(37.5, 55.7, 37.6, 55.8), null)

        assertEquals(listOf("12013232323", "12031010101"), keys)
    }
}
