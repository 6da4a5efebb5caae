/*
 * Builds a mass-defect checklist screen from cached query results: defect ids grouped by
 * component, rows of defects already created, lookup maps for component headers and defect types,
 * lamp-input defects and maximum lamp counts per component. Rows whose enabled flag is set seed a
 * mutable list of checked ids, which item closures read and change along with per-component lamp
 * counts. On save the checked list is compared with existing rows, and the differences go to
 * MassDefectSave.
 */
package com.belvirel.oek.sg.inspector.defect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import group.infotech.android.json.JSON
import group.infotech.mp.db.datarow.DataRow
import group.infotech.android.sqlite.datarow.DataRowExtensionsKt
import group.infotech.mp.config.screen.CachingProperty
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.function
import group.infotech.mp.config.screen.invoke
import group.infotech.mp.config.screen.screenStateMap
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.context.boolean
import group.infotech.mp.context.getValue
import group.infotech.mp.context.mpContextOf
import kotlin.reflect.typeOf

@Composable
fun Screens.MassDefect() {
    val MassDefectsByComponent by remember<CachingProperty<Map<String, List<MassDefectDefectItemId>>>> {
        CachingProperty {
            // Each row's defectTypes column holds a JSON string array, and every entry is paired
            // with that row's component; if two rows share a component, the later row replaces the
            // earlier one.
            queryRowsAsState(it).second.associate { row ->
                val defectTypes: String by row
                val component: String by row
                component to (JSON.INSTANCE.fromJson(defectTypes, typeOf<List<String>>()) as List<String>).map { defectType ->
                    MassDefectDefectItemId(defectType, component)
                }
            }
        }
    }
    val MassDefectAlreadyCreatedDefects by remember<CachingProperty<Map<MassDefectDefectItemId, DataRow>>> {
        CachingProperty {
            // Keys pair defectType with component, so a repeated pair keeps only the last row.
            queryRowsAsState(it).second.associateBy { row ->
                val defectType: String by row
                val component: String by row
                MassDefectDefectItemId(defectType, component)
            }
        }
    }
    val DefectCreate24 by remember<CachingProperty<List<MassDefectDefectItemId>>> {
        CachingProperty {
            queryRowsAsState(it).second.map { row ->
                val defectType: String by row
                val component: String by row
                MassDefectDefectItemId(defectType, component)
            }
        }
    }
    val lo_component by remember<CachingProperty<Map<String, String>>> {
        CachingProperty {
            // Reads the query's single value as a JSON object; getValue in the header lambda
            // throws if a component has no entry.
            JSON.INSTANCE.fromJson(DataRowExtensionsKt.single(queryRowAsState(it).second as DataRow) as String, typeOf<Map<String, String>>()) as Map<String, String>
        }
    }
    val defect_type by remember<CachingProperty<Map<String, String>>> {
        CachingProperty {
            JSON.INSTANCE.fromJson(DataRowExtensionsKt.single(queryRowAsState(it).second as DataRow) as String, typeOf<Map<String, String>>()) as Map<String, String>
        }
    }
    val lampInputDefects by remember<CachingProperty<List<MassDefectDefectItemId>>> {
        // Each inner JSON array is read as a defect type followed by a component, and a pair with
        // fewer than two elements throws when indexed.
        CachingProperty {
            (JSON.INSTANCE.fromJson(DataRowExtensionsKt.single(queryRowAsState(it).second as DataRow) as String, typeOf<List<List<String>>>()) as List<List<String>>).map { row ->
                MassDefectDefectItemId(row[0], row[1])
            }
        }
    }
    // Windows of two are taken with no partial window, so ["A","3","B",null] gives {A=3, B=null}
    // and an odd trailing element is dropped.
    val loMaxLampsByComponent by remember<CachingProperty<Map<String, Long?>>> {
        CachingProperty {
            // Flat list of alternating component and lamp count
            (JSON.INSTANCE.fromJson(
                DataRowExtensionsKt.single(queryRowAsState(it).second as DataRow) as String, typeOf<List<Any?>>()
            ) as List<Any?>).windowed(2, 2).associate { row -> row[0].toString() to row[1]?.toString()?.toLongOrNull() }
        }
    }
    // Keeps only existing rows that are lamp-input defects and maps each one's component to its
    // stored defectLamps; two such defects on one component leave the later value.
    val defectExistingLampsByComponent = remember {
        MassDefectAlreadyCreatedDefects.filterKeys { key ->
            key in lampInputDefects
        }.entries.associate { (key, value) ->
            val defectLamps: Long? by value
            key.component to defectLamps
        }
    }
    val lampsByComponentDelegate = screenStateMap<String, Any?> {
        // In the map sum the right side wins, so an existing defect's lamp count overrides the
        // component's maximum.
        loMaxLampsByComponent + defectExistingLampsByComponent
    }
    val lampsByComponent by lampsByComponentDelegate
    val enabledDefects = remember {
        MassDefectAlreadyCreatedDefects.filterValues { value ->
            val enabled by value.boolean
            enabled
        }.keys
    }
    // The spread copies the ids, so toggling items never changes enabledDefects, which is still
    // needed to detect rows that were unchecked.
    val state = remember { mutableStateListOf(*enabledDefects.toTypedArray()) }
    val MassDefectSave by function()
    // Sends checked ids that have no existing row, previously enabled rows that are now unchecked,
    // and every existing row that is still checked, whether enabled or not.
    val doSave = {
        MassDefectSave(
            mpContextOf(
                "recheckedDefectIds" to JSON.INSTANCE.toJson(
                    state - MassDefectAlreadyCreatedDefects.keys, typeOf<List<MassDefectDefectItemId>>()
                ),
                "uncheckedDefectRows" to MassDefectAlreadyCreatedDefects.filterKeys { key ->
                    !state.contains(key) && key in enabledDefects
                }.values,
                "checkedDefectRows" to MassDefectAlreadyCreatedDefects.filterKeys { key ->
                    state.contains(key)
                }.values,
            )
        )
    }
    MassDefectUi(
        MassDefectsByComponent,
        doSave,
        { component, modifier ->
            MassDefectDefectHeaderUi(
                lo_component.getValue(component),
                modifier,
            )
        },
        { id, modifier ->
            val context = MassDefectAlreadyCreatedDefects[id] ?: EmptyMpContext
            val enabled by context.boolean
            val elimination by context.boolean
            // An item without an existing row gets EmptyMpContext, so it is flagged only when a
            // real row has enabled false.
            MassDefectDefectItemUi(
                modifier,
                MassDefectDefectItemImmutableContext(
                    defect_type.getValue(id.defectType),
                    id in lampInputDefects,
                    lampsByComponent[id.component],
                    remember(lampsByComponentDelegate, id) {
                        // Keyed on both the delegate and the id, so the closure is rebuilt when
                        // either one changes.
                        MassDefectMassDefectClosure2x1x1(id, lampsByComponentDelegate)
                    },
                    loMaxLampsByComponent[id.component],
                    id in state,
                    context != EmptyMpContext && !enabled,
                    elimination,
                    id,
                    remember(id) {
                        MassDefectMassDefectClosure2x2x1(state, id)
                    },
                    id in DefectCreate24,
                ),
            )
        },
    )
}
