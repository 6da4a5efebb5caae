/*
 * Builds the Compose login screen. LoginScreenUi lays out a header, a stand picker slot, a
 * credentials slot, an error line and a login button, and cross-fades to a busy spinner whenever a
 * progress text is present. Callers own all input state as MutableState holders, which the text
 * fields and the stand picker write into directly, and they pass in callbacks for login, clipboard
 * paste and picking a prefilled account. The header's measured width feeds back into the form, so
 * the form column's width limit is the wider of 240.dp and the header. Both credential inputs go
 * through LoginTextField, which shows a null value as an empty field.
 */
package group.infotech.mp.login.ui.ui

import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ContentAlpha
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountBox
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.material.icons.outlined.ContentPaste
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import group.infotech.mp.design.MpTheme
import group.infotech.mp.design.ui.Icon
import group.infotech.mp.login.ui.R

/**
 * Username and password inputs with an optional row of helper buttons. When showCredentialsFields
 * is false, the fields are made fully transparent and disabled rather than removed. The Box
 * therefore keeps their size and, in landscape, draws the small header in that same space.
 */
@Composable
public fun LoginScreenCredentials(
    username: MutableState<String?>,
    password: MutableState<String?>,
    showCredentialsFields: Boolean,
    header: LoginHeader,
    onClipboard: () -> Unit,
    prefilledCredentials: Map<String, String>,
    onPrefilledUser: (Map.Entry<String, String>) -> Unit
) {
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // At alpha 0 the column is still measured and placed, which keeps the Box the same height
        // whether or not the fields are shown.
        Column(
            modifier = Modifier.alpha(if (showCredentialsFields) 1F else 0F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The helper row becomes the username field's trailing icon. The onClipboard passed
            // here is a non-null parameter, so the paste button is always present in this path.
            LoginInputUsername(
                username,
                showCredentialsFields,
                credentialsHelper = {
                    LoginCredentialsHelper(onClipboard, prefilledCredentials, onPrefilledUser)
                }
            )
            Spacer(Modifier.size(8.dp))
            LoginInputPassword(password, showCredentialsFields)
            Spacer(Modifier.size(24.dp))
        }
        // This is read from the current configuration, so rotating the device recomposes and
        // switches between an empty area and the compact header.
        val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
        // In landscape the hidden fields leave room for a compact header
        if (!showCredentialsFields && isLandscape) {
            LoginScreenHeaderSmall(
                modifier = Modifier
                    .padding(bottom = 48.dp)
                    .align(Alignment.TopCenter),
                header
            )
        }
    }
}

/**
 * Trailing buttons for the username field: a paste button when onClipboard is not null, and an
 * account button when prefilledCredentials has entries. The account button opens a menu of those
 * entries; choosing one hands the whole entry to onPrefilledUser and then closes the menu.
 */
@Composable
fun LoginCredentialsHelper(
    onClipboard: (() -> Unit)?,
    prefilledCredentials: Map<String, String>,
    onPrefilledUser: (Map.Entry<String, String>) -> Unit
) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        if (onClipboard != null) {
            IconButton(onClick = onClipboard) {
                Icon(
                    imageVector = Icons.Outlined.ContentPaste,
                    contentDescription = null,
                    tint = LocalContentColor.current.copy(alpha = .8f)
                )
            }
        }

        if (prefilledCredentials.isNotEmpty()) {
            // The state is saveable, so an open menu stays open across a configuration change. It
            // is only created when there are entries to show.
            val expanded = rememberSaveable { mutableStateOf(false) }
            Box(contentAlignment = Alignment.TopStart) {
                IconButton(onClick = { expanded.value = true }) {
                    Icon(
                        imageVector = Icons.Outlined.AccountBox,
                        contentDescription = null,
                        tint = LocalContentColor.current.copy(alpha = .8f)
                    )
                }

                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false }
                ) {
                    prefilledCredentials.entries.forEach { item ->
                        DropdownMenuItem(
                            onClick = {
                                onPrefilledUser(item)
                                expanded.value = false
                            }
                        ) {
                            // The key is drawn in small 10.sp type, followed by a space and the
                            // value. For example, key "k1" with value "v1" renders as a small "k1"
                            // and then " v1" at normal size.
                            Text(buildAnnotatedString {
                                withStyle(style = SpanStyle(fontSize = 10.sp)) {
                                    append(item.key)
                                }
                                append(' ')
                                append(item.value)
                            })
                        }
                    }
                }
            }
        }
    }
}

/**
 * Picker for the selected stand. The current stand is shown as a clickable row with a drop-down
 * arrow, and choosing a menu item writes that item's key into selectedStand. Nothing is drawn when
 * stands is empty.
 */
@Composable
fun LoginScreenStandPicker(
    stands: Map<String, String>,
    selectedStand: MutableState<String?>
) {
    val expanded = rememberSaveable { mutableStateOf(false) }
    // The expanded state is remembered before this early return, so it exists even when the picker
    // draws nothing.
    if (stands.isEmpty()) return

    Box(
        modifier = Modifier
            .clickable { expanded.value = true }
            .padding(8.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Precondition: selectedStand must hold a key that is present in stands. Otherwise first
        // throws NoSuchElementException, and that includes the case where the value is null.
        Stand(stands.entries.first { it.key == selectedStand.value })

        Icon(
            Icons.Outlined.ArrowDropDown,
            Modifier.align(Alignment.CenterEnd),
            MaterialTheme.colors.primary
        )

        DropdownMenu(
            modifier = Modifier.fillMaxWidth(),
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false }
        ) {
            // Menu items follow the map's own iteration order, and each one is drawn with the same
            // Stand layout as the collapsed row.
            stands.entries.forEach {
                DropdownMenuItem(
                    onClick = {
                        selectedStand.value = it.key
                        expanded.value = false
                    }
                ) {
                    Stand(it)
                }
            }
        }
    }
}

// Shows a stand as its small key followed by its name
@Composable
fun Stand(
    it: Map.Entry<String, String>
) {
    Text(
        buildAnnotatedString {
            withStyle(SpanStyle(fontSize = 10.sp)) {
                append(it.key)
            }
            append(' ')
            append(it.value)
        },
        style = MaterialTheme.typography.body1
    )
}

// The login screen's surface: the whole window, clear of the system bars
@Composable
fun Modifier.constraintSurface() = fillMaxSize()
    .background(MaterialTheme.colors.surface)
    .windowInsetsPadding(WindowInsets.safeDrawing)
    .verticalScroll(rememberScrollState())

// Shown while logging in: a spinner over the login step in progress
@Composable
fun BusyScreen(progress: String?, modifier: Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        CircularProgressIndicator()
        // A null progress shows an empty line, so the spinner-and-text layout stays the same.
        Text(progress.orEmpty(), style = MaterialTheme.typography.body2, textAlign = TextAlign.Center)
    }
}

// The last login error, if any, in the error colour
@Composable
fun LoginError(error: String?) {
    if (error != null) {
        Text(error, Modifier.padding(8.dp), color = MaterialTheme.colors.error, textAlign = TextAlign.Center)
    }
}

/**
 * Top-level screen inside MpTheme. The standPicker and credentials slots are drawn in that order,
 * above the error and the button. A non-null loginProgress replaces the whole form with
 * BusyScreen, so the form and its slots leave composition while busy.
 */
@Composable
fun LoginScreenUi(
    credentials: @Composable () -> Unit,
    standPicker: @Composable () -> Unit,
    header: LoginHeader,
    error: String?,
    loginProgress: String?,
    onLogin: () -> Unit
) {
    MpTheme {
        // Holds the last measured header size in pixels. It starts at zero, so the first layout
        // uses the 240.dp floor until onSizeChanged reports a real width.
        val size = remember { mutableStateOf(IntSize.Zero) }
        // The target state is a boolean, so a change in the progress text alone does not restart
        // the fade. Only switching between busy and not busy does.
        Crossfade(targetState = loginProgress != null) {
            Column(
                modifier = Modifier.constraintSurface(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (it) {
                    BusyScreen(
                        progress = loginProgress,
                        Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                    )
                } else {
                    Spacer(Modifier.size(16.dp))
                    LoginScreenHeader(
                        Modifier.onSizeChanged { s -> size.value = s },
                        header
                    )
                    Column(
                        Modifier
                            .widthIn(max = max(240.dp, LocalDensity.current.run { size.value.width.toDp() }))
                            .padding(16.dp)
                            .weight(1f, fill = false),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        standPicker()

                        credentials()

                        LoginError(error)

                        Button(
                            modifier = Modifier
                                .padding(16.dp)
                                .width(160.dp),
                            onClick = onLogin,
                        ) {
                            Text(stringResource(id = R.string.login_action))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Full-size header. The LoginHeader is destructured into a title, a large pull text and an
 * optional caption, with 56.dp between the title and the pull text. The caption and its spacer
 * appear only when caption is not null.
 */
@Composable
fun LoginScreenHeader(
    modifier: Modifier,
    header: LoginHeader
) {
    val (title, pull, caption) = header
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(8.dp))
        Text(
            title,
            modifier = Modifier.alpha(ContentAlpha.medium),
            style = MaterialTheme.typography.subtitle1
        )

        Spacer(Modifier.height(56.dp))
        Text(
            pull,
            style = MaterialTheme.typography.h4,
            textAlign = TextAlign.Center
        )

        if (caption != null) {
            Spacer(Modifier.height(8.dp))
            Text(
                caption,
                modifier = Modifier.alpha(ContentAlpha.disabled),
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * Compact form of LoginScreenHeader, drawn over the hidden fields in landscape. It uses the same
 * three texts and styles, but has no top spacer and only 16.dp above the pull text.
 */
@Composable
fun LoginScreenHeaderSmall(
    modifier: Modifier,
    header: LoginHeader
) {
    val (title, pull, caption) = header
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            title,
            modifier = Modifier.alpha(ContentAlpha.medium),
            style = MaterialTheme.typography.subtitle1
        )

        Spacer(Modifier.height(16.dp))
        Text(
            pull,
            style = MaterialTheme.typography.h4,
            textAlign = TextAlign.Center
        )

        if (caption != null) {
            Spacer(Modifier.height(8.dp))
            Text(
                caption,
                modifier = Modifier.alpha(ContentAlpha.disabled),
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * Username field with an email keyboard and the Next IME action, so the keyboard offers to move on
 * to the next field. The helper composable is placed in the trailing slot.
 */
@Composable
fun LoginInputUsername(
    username: MutableState<String?>,
    enabled: Boolean,
    credentialsHelper: @Composable () -> Unit
) {
    LoginTextField(
        username,
        R.string.login,
        KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
        enabled,
        trailingIcon = credentialsHelper
    )
}

@Composable
fun LoginInputPassword(password: MutableState<String?>, enabled: Boolean) {
    // The password starts hidden. The state is saveable, so the chosen visibility survives
    // configuration changes.
    val hidden = rememberSaveable { mutableStateOf(true) }

    LoginTextField(
        password,
        R.string.password,
        KeyboardOptions(keyboardType = KeyboardType.Password),
        enabled,
        visualTransformation = if (hidden.value) PasswordVisualTransformation() else
            VisualTransformation.None,
        trailingIcon = {
            IconButton(
                onClick = { hidden.value = !hidden.value }
            ) {
                // The trailing button shows an eye icon plus a text label, and both swap together
                // whenever hidden.value flips.
                Row(Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (hidden.value)
                        Icon(
                            modifier = Modifier.width(20.dp),
                            painter = painterResource(R.drawable.baseline_remove_red_eye_24dp),
                            tint = Color.Black.copy(alpha = .8f),
                            contentDescription = "Показать пароль"
                        )
                    else
                        Icon(
                            modifier = Modifier.width(20.dp),
                            painter = painterResource(R.drawable.outline_remove_red_eye_24dp),
                            tint = Color.Black.copy(alpha = .8f),
                            contentDescription = "Скрыть пароль"
                        )
                    Text(
                        if (hidden.value) "Показать" else "Скрыть",
                        Modifier.padding(start = 4.dp),
                        style = MaterialTheme.typography.caption
                    )
                }
            }
        }
    )
}

/**
 * Shared single-line outlined text field bound to a MutableState. A null value shows as empty
 * text, and every edit is written straight back through the state's setter.
 */
@Composable
fun LoginTextField(
    value: MutableState<String?>,
    @StringRes labelRes: Int,
    keyboardOptions: KeyboardOptions,
    enabled: Boolean,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: @Composable () -> Unit
) {
    val modifier = Modifier.fillMaxWidth()

    OutlinedTextField(
        value = value.value.orEmpty(),
        onValueChange = value.component2(),
        modifier = modifier,
        enabled = enabled,
        textStyle = MaterialTheme.typography.body1,
        label = {
            Text(
                stringResource(labelRes),
                modifier = Modifier.alpha(ContentAlpha.medium),
                style = MaterialTheme.typography.body2
            )
        },
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
        singleLine = true
    )
}
