package com.belvirel.oek.sg.inspector.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.runtime.Composable
import group.infotech.android.kv.KeyValueStorage
import group.infotech.mp.settings.Setting
import group.infotech.mp.settings.SettingFactory

class CompactPlannedStreetPartsSetting(
    private val settingFactory: SettingFactory,
    private val kv: KeyValueStorage,
) : Setting {
    private val delegate = settingFactory.switchSetting(
        icon = Icons.Default.List,
        label = "Компактный режим",
        value = kv.get<Boolean?>("compact_planned_street_parts") ?: false,
        onValueChanged = { kv["compact_planned_street_parts"] = it }
    )

    @Composable
    override fun Content() {
        delegate.Content()
    }
}
