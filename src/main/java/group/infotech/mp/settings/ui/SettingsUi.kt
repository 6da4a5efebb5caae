/*
 * Builds the settings screen in Compose. SettingsScaffold applies MpTheme and stacks a toolbar
 * with a logout action above the caller's content. SettingsContent fills that content as one
 * vertically scrolling column: the launcher icon drawn into a bitmap, the user, the email, the
 * server, a divider, and then the caller's settings slot. A missing user, email or server still
 * takes up its place but is drawn fully transparent, so the layout stays the same.
 */
package group.infotech.mp.settings.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ExitToApp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import group.infotech.mp.design.MpTheme
import group.infotech.mp.design.ui.Action
import group.infotech.mp.design.ui.Toolbar
import group.infotech.mp.ui.R

@Composable fun SettingsContent(
    user: String?,
    server: String?,
    email: String?,
    onEmail: (() -> Unit)?,
    settings: @Composable () -> Unit,
    modifier: Modifier
) {
    // The nested-scroll interop connection lets this column scroll together with a View-based
    // scrolling parent. The bottom system-bar inset comes after verticalScroll, so it pads the
    // scrolled content and the last setting can scroll clear of the navigation bar.
    Column(
        modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection()).verticalScroll(rememberScrollState()).windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Bottom)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(24.dp))
        val context = LocalContext.current
        val density = LocalDensity.current
        // The icon size is converted to pixels for the bitmap; for example, 120dp at density 2.0
        // gives 240px.
        val px = with (density) { 120.dp.toPx() }
        // Launcher icon rendered once into a square bitmap of 120dp
        val bitmap = remember { ContextCompat.getDrawable(context, R.mipmap.ic_launcher)!!.run {
            // The fraction is truncated, so the bitmap side is a whole number of pixels; the !!
            // above throws if the mipmap cannot be loaded.
            val size = px.toInt()
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The drawable's bounds are set to the whole canvas so it scales to fill the bitmap.
            setBounds(0, 0, canvas.width, canvas.height)
            draw(canvas)
            bitmap.asImageBitmap()
        } }
        Image(
            bitmap = bitmap, contentDescription = "",
            modifier = Modifier.size(120.dp)
        )
        Spacer(Modifier.height(32.dp))
        // A null user becomes an empty text at alpha 0, which keeps its line height and the
        // spacing around it.
        Text(user ?: "", if (user == null) Modifier.alpha(0f) else Modifier, style = MaterialTheme.typography.subtitle1)
        Spacer(Modifier.height(24.dp))
        // The email is clickable only when both email and onEmail are non-null; otherwise it is
        // dimmed to medium alpha or hidden entirely.
        Text(
            email ?: "",
            (if (email == null) Modifier.alpha(0f) else (if (onEmail != null) Modifier.clickable(onClick = onEmail) else Modifier).alpha(ContentAlpha.medium)),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2
        )
        Spacer(Modifier.height(8.dp))
        Text(server ?: "", (if (server == null) Modifier.alpha(0f) else Modifier.alpha(ContentAlpha.medium)), style = MaterialTheme.typography.body2)
        Divider(Modifier.padding(top = 8.dp))
        // The caller's settings rows come after the divider and scroll with the header.
        settings()
    }
}

@Composable fun SettingsScaffold(onLogout: () -> Unit, navigationIcon: @Composable () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    MpTheme {
        Column(modifier) {
            // The toolbar's single action calls onLogout when tapped.
            Toolbar("Настройки", navigationIcon = navigationIcon, actions = { Action(icon = rememberVectorPainter(Icons.AutoMirrored.Outlined.ExitToApp), onClick = onLogout) })
            content()
        }
    }
}
