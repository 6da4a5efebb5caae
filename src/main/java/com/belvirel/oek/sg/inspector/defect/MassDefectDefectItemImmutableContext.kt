/*
 * Holds the state of one defect item for a mass-defect list: the lamp count input, its limit, the
 * checked, disabled and elimination flags, the item id, and callbacks to set lamps and toggle
 * selection. Equality and hashing are written by hand so that two contexts compare by their data
 * and their toggle callback alone.
 */
package com.belvirel.oek.sg.inspector.defect

data class MassDefectDefectItemImmutableContext(
    val name: String,
    val inputLamps: Boolean,
    val lamps: Any?,
    val setLamps: (Any?) -> Unit,
    val maxLamps: Long?,
    val checked: Boolean,
    val disabled: Boolean,
    val elimination: Boolean,
    val id: MassDefectDefectItemId,
    val toggle: () -> Unit,
    val is24: Boolean
) {
    // setLamps не участвует ни в сравнении, ни в хеше
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MassDefectDefectItemImmutableContext) return false
        if (name != other.name) return false
        if (inputLamps != other.inputLamps) return false
        if (lamps != other.lamps) return false
        if (maxLamps != other.maxLamps) return false
        if (checked != other.checked) return false
        if (disabled != other.disabled) return false
        if (elimination != other.elimination) return false
        // The toggle is compared with its own equals. For a closure class without one, such as
        // MassDefectMassDefectClosure2x2x1, this is identity, so two separately created toggles
        // make the contexts unequal.
        if (toggle != other.toggle) return false
        if (id != other.id) return false
        return is24 == other.is24
    }

    /**
     * Each step multiplies by 31 and adds the next field, using the same fields as equals, so
     * equal contexts get equal hashes. A null lamps or maxLamps adds 0.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = result * 31 + inputLamps.hashCode()
        result = result * 31 + (lamps?.hashCode() ?: 0)
        result = result * 31 + (maxLamps?.hashCode() ?: 0)
        result = result * 31 + checked.hashCode()
        result = result * 31 + disabled.hashCode()
        result = result * 31 + elimination.hashCode()
        result = result * 31 + toggle.hashCode()
        result = result * 31 + id.hashCode()
        result = result * 31 + is24.hashCode()
        return result
    }
}
