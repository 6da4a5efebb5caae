/*
 * Checks DrawerConfigManager over a drawer config loaded by TestDataEngine. The manager reads the
 * items, evaluates their visibility against the MP context passed in, and a click yields the
 * screen to open, with arguments taken from that context. Icons come from a stub that allows only
 * bitmap lookup.
 */
package group.infotech.mp.config.drawer

import android.graphics.Bitmap
import group.infotech.mp.config.TestDataEngine
import group.infotech.mp.config.icon.IconManager
import group.infotech.mp.config.query.QueryUpdatesFactoryImpl
import group.infotech.mp.context.mpContextOf
import group.infotech.mp.screen.ScreenDescriptor
import group.infotech.mp.screen.router.drawer.DrawerItemProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawerConfigManagerTest {

    private val engine = TestDataEngine()

    // Icons are drawn only when the drawer is shown; no item here has a count colour
    private val icons = object : IconManager {
        // No bitmap is needed, so every icon lookup yields null.
        override fun getIconBitmap(iconName: String?, tintColor: Int?): Bitmap? = null
        // Throws, so any use of colours or SVG fails the test.
        override fun getColor(colorCode: String?) = error("no colours")
        override fun parseSvgToBitmap(svg: String?) = error("no svg")
    }

    @After
    fun tearDown() = engine.close()

    @Test
    fun `drawer items come from the drawer config, one hidden by its visible expression, and open their screen`() = runBlocking {
        // role is inspector, so only Shift passes its visible check; Reports asks for admin.
        engine.login("""{"drawer": {"main": {"items": [
          {"order": 2, "title": ["const", "Shift"], "icon": "shift", "visible": ["eq", "role", ["const", "inspector"]],
           "screen": {"screen": "Shift", "state": {"tab": ["const", 1]}, "shiftType": "shiftType"}},
          {"order": 1, "title": ["const", "Reports"], "icon": "report", "visible": ["eq", "role", ["const", "admin"]],
           "screen": {"screen": "Reports"}}
        ]}}}""")
        // Unconfined runs the manager's work in the calling coroutine.
        val drawer = DrawerConfigManager(
            engine.configs, Dispatchers.Unconfined, mpContextOf("role" to "inspector", "shiftType" to "day"), icons,
            QueryUpdatesFactoryImpl(engine.mp), engine.queries,
        )

        val provision = drawer.provideDrawerItems().single()
        // The first emitted state is enough, since it holds each item's visibility.
        val states = provision.state.first()
        val shown = provision.items.filterKeys { states.getValue(it).visible }.values.map { it.title.toString() }
        assertEquals(listOf("Shift"), shown)

        val shift = provision.items.values.single { it.title == "Shift" }
        val screen = (provision.click(shift) as DrawerItemProvider.DrawerItemClickKind.Screen).screen
        // The screen argument shiftType names a context key and gets its value, day; the state's
        // const 1 comes back as the Long 1.
        assertEquals(ScreenDescriptor("Shift", mapOf("shiftType" to "day"), mapOf("tab" to 1L)), screen)
    }
}
