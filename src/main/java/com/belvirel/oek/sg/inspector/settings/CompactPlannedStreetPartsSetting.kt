/*
 * Provides a persisted on/off switch by building it with SettingFactory.switchSetting, backed by a
 * Boolean stored under a fixed key in KeyValueStorage, and hands all rendering to that built
 * setting.
 */
package com.belvirel.oek.sg.inspector.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.runtime.Composable
import group.infotech.android.kv.KeyValueStorage
import group.infotech.mp.settings.Setting
import group.infotech.mp.settings.SettingFactory

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class CompactPlannedStreetPartsSetting(
    private val settingFactory: SettingFactory,
    private val kv: KeyValueStorage,
) : Setting {
    /**
     * The stored flag is read once, when the class is constructed, and a missing entry gives
     * false. The toggle callback writes the new value back under the same key.
     */
    private val delegate = settingFactory.switchSetting(
        Icons.Default.List,
        "Компактный режим",
        kv.get("compact_planned_street_parts", typeOf<Boolean?>().javaType) as Boolean? ?: false,
        { kv.set("compact_planned_street_parts", it, typeOf<Boolean>().javaType) }
    )

    @Composable
    override fun Content() {
        delegate.Content()
    }
}
