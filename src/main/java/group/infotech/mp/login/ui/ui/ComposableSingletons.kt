/*
 * Holds one shared composable lambda per piece of login-screen content, so the same instance is
 * reused across recompositions. These cover a stand picker preview, a drop-down arrow icon, a
 * clipboard icon and an upper-cased login label. Each lambda checks the changed flags first. It
 * renders only when recomposition is needed and otherwise calls skipToGroupEnd to reuse the
 * previous output.
 */
package group.infotech.mp.login.ui.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon_ww6aTOc
import androidx.compose.material.Icon_ww6aTOc_2
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text__4IGK_g
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import group.infotech.mp.login.ui.R
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

object `ComposableSingletons$LoginScreenUiKt` {
    /**
     * When this runs, the picker gets a remembered selection. That selection survives
     * recomposition because it is stored in the composer slot rather than recreated.
     */
    private val `lambda$1875541606` : Function2<Composer, Int, Any?> = composableLambdaInstance(1875541606, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 0b11 != 0b10, changed and 1)) {
            // The map has two entries keyed "dev" and "prod". The initial selection below must
            // match one of these keys.
            val items = mapOf("dev" to "http://dev.example.com/", "prod" to "http://example.com/")
            // Reads the remembered slot once and stores a fresh state only when it is still empty
            var value = composer.rememberedValue()
            if (value == Composer.Empty) {
                value = mutableStateOf("dev")
                composer.updateRememberedValue(value)
            }
            // The cast holds because this slot only ever receives the state created just above.
            // The picker gets the MutableState itself, so it can change the selected key.
            LoginScreenStandPicker(items, value as MutableState<String>, composer, 0x36)
        } else {
            composer.skipToGroupEnd()
        }
    }
    /**
     * Draws the outlined drop-down arrow, tinted with the theme's primary color. The content
     * description is empty.
     */
    internal val `lambda$-1169854974` : Function2<Composer, Int, Any?> = composableLambdaInstance(-1169854974, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 0b11 != 0b10, changed and 1)) {
            Icon_ww6aTOc(
                Icons.Outlined.ArrowDropDown,
                "",
                null,
                MaterialTheme.getColors(composer, MaterialTheme.`$stable`).getPrimary_0d7_KjU(),
                composer,
                0x30,
                4
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
    /**
     * Works like the arrow icon, but paints the login_clipboard drawable through a painter.
     */
    internal val `lambda$-1452811643` : Function2<Composer, Int, Any?> = composableLambdaInstance(-1452811643, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 0b11 != 0b10, changed and 1)) {
            Icon_ww6aTOc_2(
                painterResource(R.drawable.login_clipboard, composer, 0),
                "",
                null,
                MaterialTheme.getColors(composer, MaterialTheme.`$stable`).getPrimary_0d7_KjU(),
                composer,
                Painter.`$stable` or 0x30,
                4
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
    /**
     * Takes a RowScope receiver, so it can be used as the content of a row-based container. The
     * flag mask here differs from the other three lambdas.
     */
    internal val `lambda$1027436845` : Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(1027436845, false) { scope: RowScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 1)) {
            // Kotlin's uppercase() uses root-locale rules, so the label's casing does not change
            // with the device language.
            Text__4IGK_g(
                stringResource(R.string.execute_login, composer, 0).uppercase(),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
