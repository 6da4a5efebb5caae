/*
 * Builds Setting rows that render through SettingUi. A switch setting keeps its own Compose state
 * and reports each change through setValue. A text setting is built by passing all its arguments
 * and the factory to a separate closure class. Icons and labels may be resource ids or other
 * values, which toPainter and toText convert.
 */
package group.infotech.mp.settings

import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import group.infotech.mp.dialog.DialogManager
import group.infotech.mp.design.ui.SettingUi
import kotlinx.coroutines.flow.drop

class SettingFactoryImpl(
    val dialogManager: DialogManager
): SettingFactory {
    override fun switchSetting(
        icon: Any,
        text: Any,
        value: Boolean,
        setValue: (Boolean) -> Unit
    ): Setting {
        return object : Setting {
            @Composable
            override fun Content() {
                // Remembered so the toggled value survives recomposition; it takes value only at
                // first composition.
                val switchState = remember {
                    mutableStateOf(value)
                }
                // Keyed on a constant, so the collector starts once; drop(1) skips the initial
                // emission, so setValue runs only after a toggle, e.g. true to false calls
                // setValue(false).
                LaunchedEffect(true) {
                    snapshotFlow { switchState.value }
                        .drop(1).collect(setValue)
                }
                SettingUi(
                    painter = icon.toPainter(),
                    string = text.toText(),
                    onClick = {
                        switchState.value = !switchState.value
                    },
                    trailing = {
                        Switch(
                            checked = switchState.value,
                            onCheckedChange = switchState.component2()
                        )
                    }
                )
            }
        }
    }

    override fun textSetting(
        icon: Any?,
        text: Any,
        value: String?,
        onValueChange: (String?) -> Boolean,
        setValue: (String?) -> Unit
    ): Setting {
        return SettingFactoryImplTextSettingClosure(setValue, this, icon, text, value, onValueChange)
    }

    @Composable
    fun Any.toText() = if (this is Int) {
        stringResource(this)
    } else {
        toString()
    }
    @Composable
    fun Any.toPainter() = when (this) {
        is Int -> painterResource(this)
        is ImageVector -> rememberVectorPainter(this)
        else -> null
    }
}
