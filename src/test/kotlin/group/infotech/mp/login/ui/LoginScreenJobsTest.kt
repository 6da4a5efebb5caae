package group.infotech.mp.login.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.belvirel.oek.sg.inspector.click
import com.belvirel.oek.sg.inspector.inspector
import com.belvirel.oek.sg.inspector.nodes
import com.belvirel.oek.sg.inspector.texts
import group.infotech.mp.auth.Oauth2Feature
import group.infotech.mp.feature.FeatureManager
import group.infotech.mp.stand.StandBaseUrlManager
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The login screen: the stand picker, the login aids, and the OAuth2 code flow. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenJobsTest {

    /**
     * The dropdown menus are popups, which poll their place on screen every frame: Robolectric's choreographer, unless
     * paused, runs each frame asked for at once, so they would run frames forever. Paused, frames come as the clock goes.
     */
    @Before
    fun frames() = ShadowChoreographer.setPaused(true)

    /** Clicks the [index]th icon button of the login form: paste, the cached credentials, the password's eye. */
    private fun iconButton(index: Int) = nodes().filter {
        // Icon buttons are Button-role nodes with no text of their own. The index follows their
        // order in the tree.
        it.config.getOrNull(SemanticsProperties.Role) == Role.Button && texts(it).isEmpty()
    }[index].config[SemanticsActions.OnClick].action!!()

    @Test
    fun `the stand picked on the login screen is the one logged in to`() = inspector(login = null) {
        // The current stand's row opens the dropdown of stands.
        click(texts().single { it.startsWith("dev https://api.dev.example") })
        await("the stands") { texts().any { it.startsWith("test https://test.example") } }
        click(texts().first { it.startsWith("test https://test.example") })
        // The pick must be stored before logging in, or the login would go to the previous stand.
        await("the test stand kept") { (component.standBaseUrlManagerImplProvider.get() as StandBaseUrlManager).currentStand == "test" }
        logIn("inspector_day@corp.example")
        await("the shift") { router.currentScreenCode() == "Shift" }
        // The backend log shows the login calls reached the test stand's host under /mp-backend/.
        assertTrue(standIn.log(), standIn.log().lines().any { it.startsWith("test.example ") && "/mp-backend/" in it })
    }

    @Test
    fun `the credentials come from the clipboard or from the quick pick`() = inspector(login = null) {
        // Login and password on two lines; the paste button fills both fields from them.
        application.getSystemService(ClipboardManager::class.java)!!
            .setPrimaryClip(ClipData.newPlainText("", "inspector_x@corp.example\nSecret"))
        iconButton(0)
        await("the pasted login") { "inspector_x@corp.example" in texts() }

        iconButton(1)
        shows("inspector_day@corp.example Password")
        click("inspector_day@corp.example Password")
        // The quick pick replaces the pasted login rather than adding to it.
        await("the picked login") { "inspector_day@corp.example" in texts() && "inspector_x@corp.example" !in texts() }
        click("Войти")
        await("the day shift") { router.currentScreenCode() == "Shift" && "Наряд №101" in texts() }
    }

    @Test
    fun `with the code flow on, the login goes through the accounts' sign-in page and the code's token`() =
        inspector(login = null) {
            // the feature as the Features screen keeps it
            (component.featureManagerImplProvider.get() as FeatureManager).set(component.oauth2FeatureProvider.get() as Oauth2Feature, true)
            click("Войти")
            var signInPage: Uri? = null
            // Keeps the data of the first started activity: the sign-in page's address.
            await("the sign-in page in a custom tab") { shadowOf(application).nextStartedActivity?.data?.also { signInPage = it } != null }

            // the browser shows the form, the user signs in, and the page redirects back to the app with the code
            assertTrue(URL(signInPage.toString()).readText().contains("name=\"password\""))
            val signIn = URL(signInPage.toString()).openConnection() as HttpURLConnection
            // With redirects off, the 302's Location, which holds the code for the app, can be
            // read.
            signIn.instanceFollowRedirects = false
            signIn.doOutput = true
            // Form-encoded, so the "@" in the login is sent as %40.
            signIn.outputStream.use { it.write("login=inspector_day%40corp.example&password=Password".toByteArray()) }
            assertEquals(302, signIn.responseCode)
            // Delivers the redirect as the browser would, as a VIEW intent to the running
            // activity.
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(signIn.getHeaderField("Location"))))

            await("the day shift") { router.currentScreenCode() == "Shift" && "Наряд №101" in texts() }
            // The token must come from the code exchange; the password login endpoint is never
            // called.
            assertTrue(standIn.log(), received("POST /code-flow/access_token") && !received("POST /mp-backend/device/auth/"))
        }
}
