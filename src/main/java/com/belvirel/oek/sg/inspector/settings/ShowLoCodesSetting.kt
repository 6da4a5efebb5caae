/*
 * Uses the same persisted-switch pattern with the key show_lo_codes and a drawable resource as its
 * icon. An absent value starts the switch off.
 */
package com.belvirel.oek.sg.inspector.settings

import androidx.compose.runtime.Composable
import com.belvirel.oek.sg.inspector.R
import group.infotech.android.kv.KeyValueStorage
import group.infotech.mp.settings.Setting
import group.infotech.mp.settings.SettingFactory

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ShowLoCodesSetting(
    private val settingFactory: SettingFactory,
    private val kv: KeyValueStorage,
) : Setting {
    /**
     * If the stored value is not a Boolean, the cast throws during construction, so only Boolean
     * or absent entries work here.
     */
    private val delegate = settingFactory.switchSetting(
        R.drawable.map,
        "Коды объектов",
        kv.get("show_lo_codes", typeOf<Boolean?>().javaType) as Boolean? ?: false,
        { kv.set("show_lo_codes", it, typeOf<Boolean>().javaType) }
    )

    @Composable
    override fun Content() {
        delegate.Content()
    }
}
