/*
 * Checks that Robolectric loads the app's merged manifest and resources: the launcher activity,
 * strings from library modules, the design theme, a theme attribute read through a library
 * styleable, and a Compose string.
 */
package com.belvirel.oek.sg.inspector

import group.infotech.android.infrui.R as InfruiR
import group.infotech.mp.design.R as DesignR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun `the app's manifest and resources are what Robolectric loads`() {
        val app = RuntimeEnvironment.getApplication()

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals("com.belvirel.oek.sg.inspector.App\$MainActivity", launch.component!!.className)
        assertEquals("Отмена", app.getString(group.infotech.mp.appupdater.R.string.app_updater_download_no))
        assertEquals(0x7f0e0000, DesignR.style.AppTheme)

        val theme = app.resources.newTheme().apply { applyStyle(DesignR.style.AppTheme, true) }
        val attrs = theme.obtainStyledAttributes(InfruiR.styleable.AndroidActivity)
        // getResourceId returns the default 0 when the attribute is unset, so any other value
        // means the theme defines splashScreen.
        assertNotEquals(0, attrs.getResourceId(InfruiR.styleable.AndroidActivity_splashScreen, 0))
        // Releases the TypedArray once it has been read.
        attrs.recycle()

        assertEquals("Invalid input", app.getString(androidx.compose.ui.R.string.default_error_message))
    }
}
