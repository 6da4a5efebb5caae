package com.belvirel.oek.sg.inspector.settings

import androidx.compose.runtime.Composable
import com.belvirel.oek.sg.inspector.R
import group.infotech.android.kv.KeyValueStorage
import group.infotech.mp.settings.Setting
import group.infotech.mp.settings.SettingFactory

class ShowLoCodesSetting(
    private val settingFactory: SettingFactory,
    private val kv: KeyValueStorage,
) : Setting {
    private val delegate = settingFactory.switchSetting(
        icon = R.drawable.map,
        label = "Коды объектов",
        value = kv.get<Boolean?>("show_lo_codes") ?: false,
        onValueChanged = { kv["show_lo_codes"] = it }
    )

    @Composable
    override fun Content() {
        delegate.Content()
    }
}
