package group.infotech.mp.settings

import com.belvirel.oek.sg.inspector.LoggedIn
import com.belvirel.oek.sg.inspector.StandIn
import com.belvirel.oek.sg.inspector.click
import com.belvirel.oek.sg.inspector.texts
import group.infotech.android.kv.KeyValueStorage
import group.infotech.android.night.NightModeStateHolder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    @Test
    fun `the drawer opens the settings, whose switches and feature flags are kept and whose dark mode recreates the screen`() =
        StandIn().use { standIn ->
            val app = LoggedIn(standIn)
            app.drawer("Настройки")
            app.waitFor("the settings with the user and the stand") {
                app.router.currentScreenCode() == "SettingsScreen" && texts(app.activity).containsAll(
                    listOf("Инспектор Дневной", "inspector_day@corp.example\nDAY\nINSPECTOR", "https://api.dev.example")
                )
            }

            val kv = app.component.keyValueStorageImplProvider.get() as KeyValueStorage
            fun kept(key: String) = kv.get(key, Boolean::class.javaObjectType) == true
            click(app.activity, "Коды объектов")
            click(app.activity, "Компактный режим")
            app.waitFor("the switches in the kv") { kept("show_lo_codes") && kept("compact_planned_street_parts") }

            click(app.activity, "Фичи")
            app.waitFor("the features") { app.router.currentScreenCode() == "FeaturesScreen" && texts(app.activity).contains("Тест1") }
            click(app.activity, "Тест1")
            app.waitFor("the feature in the kv") { kept("feature_test1") }

            @Suppress("DEPRECATION") app.activity.onBackPressed()
            app.waitFor("back on the settings") { app.router.currentScreenCode() == "SettingsScreen" }
            click(app.activity, "Ночной режим")
            app.waitFor("dark mode") { NightModeStateHolder.get(app.activity) && app.activity.isDestroyed }
            assertTrue(NightModeStateHolder.get(app.activity))
        }
}
