/*
 * Drives the app's screens under Robolectric through the inspector harness. It opens the settings
 * from the drawer, toggles switches and feature flags kept in key-value storage and sets the
 * inactivity logout time. It also switches dark mode and logs out from the drawer or from the
 * settings toolbar. Each step acts with drawer, click or enterText, then awaits a condition on the
 * router's screen code, the shown texts, the storage or the database.
 */
package group.infotech.mp.settings

import com.belvirel.oek.sg.inspector.inspector
import com.belvirel.oek.sg.inspector.click
import com.belvirel.oek.sg.inspector.enterText
import com.belvirel.oek.sg.inspector.settle
import com.belvirel.oek.sg.inspector.texts
import group.infotech.android.kv.KeyValueStorage
import group.infotech.android.night.NightModeStateHolder
import android.app.AlertDialog
import android.content.DialogInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    @Test
    fun `the drawer opens the settings, whose switches and feature flags are kept and whose dark mode recreates the screen`() =
        inspector {
            drawer("Настройки")
            await("the settings with the user and the stand") {
                router.currentScreenCode() == "SettingsScreen" && texts().containsAll(
                    listOf("Инспектор Дневной", "inspector_day@corp.example\nDAY\nINSPECTOR", "https://api.dev.example")
                )
            }

            // Reads go through the component's storage provider, cast to KeyValueStorage so values
            // can be fetched by key and type.
            val kv = component.keyValueStorageImplProvider.get() as KeyValueStorage
            // A key counts as kept only when it holds Boolean true; a missing key or false gives
            // false.
            fun kept(key: String) = kv.get(key, Boolean::class.javaObjectType) == true
            click("Коды объектов")
            click("Компактный режим")
            await("the switches in the kv") { kept("show_lo_codes") && kept("compact_planned_street_parts") }

            // the inactivity time is kept only once the dialog's Ok takes a valid number
            fun minutes() = kv.get("last_inspector_ui_interaction_logout_setting", Long::class.javaObjectType)
            click("Логаут при инактивности")
            await("its dialog") { "Ok" in texts() }
            // Typing "0" into the empty field stores nothing, so after settling the setting is
            // still null.
            enterText("", "0")
            settle()
            assertEquals(null, minutes())
            // Replacing "0" with "30" and pressing Ok stores 30 as a Long and closes the dialog.
            enterText("0", "30")
            click("Ok")
            await("30 minutes in the kv") { minutes() == 30L && "Ok" !in texts() }

            click("Фичи")
            await("the features") { router.currentScreenCode() == "FeaturesScreen" && texts().contains("Тест1") }
            click("Тест1")
            await("the feature in the kv") { kept("feature_test1") }

            // Going back from the features screen must return to the settings.
            @Suppress("DEPRECATION") activity.onBackPressed()
            await("back on the settings") { router.currentScreenCode() == "SettingsScreen" }
            // The current activity is kept so the next await can see it destroyed and replaced
            // once dark mode is on.
            val shown = activity
            click("Ночной режим")
            await("dark mode") { NightModeStateHolder.get(shown) && shown.isDestroyed && activity != shown }
            // After recreation the settings screen is shown again with its dark mode switch.
            await("the settings again") { router.currentScreenCode() == "SettingsScreen" && texts().contains("Ночной режим") }
        }

    @Test
    fun `the drawer's logout ends the session on the login screen`() = inspector {
        drawer("Выход")

        await("the login screen") { router.currentScreenCode() == "LoginScreen" && "Войти" in texts() }
        // the session's rows go with it
        assertTrue(runCatching { rows("SELECT id FROM shift") }.getOrDefault(emptyList()).isEmpty())
    }

    @Test
    fun `the settings' toolbar logout asks first, then ends the session on the login screen`() = inspector {
        drawer("Настройки")
        await("the settings") { router.currentScreenCode() == "SettingsScreen" }
        // Presses the toolbar's button at index 1, waits until the alert dialog shows, then clicks
        // the given dialog button.
        fun answer(button: Int) {
            toolbarButton(1)
            await("the question") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(button).performClick()
        }
        // The negative answer closes the dialog and keeps the session: the settings stay shown and
        // the shift rows remain.
        answer(DialogInterface.BUTTON_NEGATIVE)
        await("still in the settings") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == false }
        shows("Настройки")
        assertTrue(rows("SELECT id FROM shift").isNotEmpty())

        // The positive answer ends the session, as the drawer's logout does.
        answer(DialogInterface.BUTTON_POSITIVE)
        await("the login screen") { router.currentScreenCode() == "LoginScreen" && "Войти" in texts() }
        assertTrue(runCatching { rows("SELECT id FROM shift") }.getOrDefault(emptyList()).isEmpty())
    }
}
