/*
 * Renders a form for configuring a photo attachment: a title, a free-text field, two switch rows
 * for choosing gallery versus camera and single versus several photos, and a pair of buttons. The
 * entered text and both switch states live only in local Compose state. Pressing the main button
 * packs the current values into an AttachmentConfigureResultUi and passes them to onConfirm. The
 * secondary button just forwards to onOutlinedClick.
 */
package com.belvirel.oek.sg.inspector.attachment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvirel.oek.sg.inspector.R
import group.infotech.mp.design.PreviewMpTheme
import group.infotech.mp.design.ui.SettingUi

/**
 * Every parameter has a default, so the preview can render it without arguments. The initial flags
 * seed the local state but are not updated from it; only onConfirm reports the user's choices.
 */
@Preview
@Composable
fun AttachmentConfigureContent(
    title: String = "123",
    multiple: Boolean = false,
    fromGallery: Boolean = false,
    onOutlinedClick: () -> Unit = {},
    onConfirm: (AttachmentConfigureResultUi) -> Unit = {}
) {
    PreviewMpTheme {
        // Not keyed to any parameter, so typed text survives recompositions with new arguments and
        // starts empty.
        var text by remember { mutableStateOf("") }
        // Keyed on the parameter. If the caller passes a different value, for example multiple
        // changing from false to true, the state is recreated with the new value and any toggle
        // the user made is discarded. The gallery flag on the next line behaves the same way.
        var checkMultiple by remember(multiple) { mutableStateOf(multiple) }
        var checkGallery by remember(fromGallery) { mutableStateOf(fromGallery) }

        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.background)
                .padding(0.dp, 16.dp),
            Arrangement.Top,
            Alignment.Start,
        ) {
            Text(
                title,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = MaterialTheme.typography.h6
            )
            Spacer(Modifier.height(16.dp))
            // weight(1f, false) lets the field shrink when the Column is short of space without
            // forcing it to fill the leftover height. heightIn keeps it at least 128dp tall
            // otherwise.
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier
                    .padding(16.dp, 0.dp)
                    .weight(1f, false)
                    .heightIn(min = 128.dp)
                    .fillMaxWidth()
            )
            Spacer(Modifier.height(8.dp))
            // Tapping the row flips the flag, while the switch sets it directly, so both stay
            // consistent with the single state value.
            SettingUi(
                painterResource(R.drawable.add_photo_alternate),
                "Галерея",
                onClick = {
                    checkGallery = !checkGallery
                },
            ) {
                Switch(
                    checked = checkGallery,
                    onCheckedChange = { checkGallery = it }
                )
            }
            SettingUi(
                painterResource(R.drawable.playlist_add),
                "Несколько фото",
                onClick = {
                    checkMultiple = !checkMultiple
                },
            ) {
                Switch(
                    checked = checkMultiple,
                    onCheckedChange = { checkMultiple = it }
                )
            }

            Spacer(Modifier.height(8.dp))
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 0.dp, 16.dp, 4.dp),
                Arrangement.spacedBy(8.dp),
                Alignment.Top
            ) {
                // Recomputed on each recomposition, so the label follows the gallery switch
                // immediately.
                val buttonText =
                    if (checkGallery) "Выбрать из галереи".uppercase() else "Сделать фото".uppercase()
                OutlinedButton(
                    onClick = onOutlinedClick,
                    modifier = Modifier.height(56.dp),
                    shape = CircleShape
                ) {
                    Icon(painterResource(R.drawable.more_horiz), "")
                    Text("Ещё")
                }
                // This spacer is itself a child of the spacedBy(8.dp) row, so the gap between the
                // buttons is 8 + 8 + 8 = 24dp.
                Spacer(Modifier.width(8.dp))
                // weight(1f) gives this button all the row width left after the outlined button
                // and the spacer. Arguments are positional, in the order text, gallery, multiple.
                Button(
                    onClick = {
                        onConfirm(AttachmentConfigureResultUi(text, checkGallery, checkMultiple))
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(56.dp),
                    shape = CircleShape
                ) {
                    // Appends " +" to the label when several photos are selected.
                    Text(if (checkMultiple) "$buttonText +" else buttonText, textAlign = TextAlign.Center)
                }
            }
        }
    }
}
