/*
 * Builds a SQLite expression that gives the end of a work shift in epoch milliseconds, to be
 * embedded in a larger generated query. The first operand is the shift type and is compared with
 * 'night'. An optional second operand supplies a timestamp in epoch millis; without it the current
 * time is used. visit walks the operands in the same order and number of times that appendSql
 * writes them.
 */
package com.belvirel.oek.sg.inspector.shift

import group.infotech.mp.config.query.system.query.Visitor
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent
import group.infotech.mp.config.query.system.query.components.operand.OperandKt.appendOperand

class ShiftEndTimestamp(
    override val operands: List<QueryComponent>
) : MultiOperandComponent() {
    /**
     * Pairs the type key with the constructor reference used to build this component.
     */
    class Factory : DefaultFactory("sg-shift-end-timestamp", ::ShiftEndTimestamp) {
        override val TYPE: String = "sg-shift-end-timestamp"
    }

    override val operation: String
        get() = ""

    override fun appendSql(context: QueryComponentBuildingContext) {
        // Divides millis by 1000 and yields the plain UTC calendar date, with no local offset
        // applied.
        fun QueryComponentBuildingContext.appendTime(operand: QueryComponent) {
            append("date(")
            appendOperand(this, operand)
            append(" / 1000, 'unixepoch')")
        }

        // Adds three hours, so both the date and the hour read as UTC+3 local time.
        fun QueryComponentBuildingContext.appendDateTime(operand: QueryComponent) {
            append("datetime(")
            appendOperand(this, operand)
            append(" / 1000, 'unixepoch', '+3 hour')")
        }

        context.run {
            // first() throws on an empty operand list, so the shift type operand is required.
            val shiftType = operands.first()
            val column = operands.getOrNull(1)
            // shift end in epoch millis: day shift ends at 23:59, night shift at 11:59
            // (of the next day when after noon), local time being UTC+3
            if(column != null) {
                append("(select case\n")
                append("  when ")
                appendOperand(this, shiftType)
                append(" == 'night' and strftime('%H', ")
                appendDateTime(column)
                // Example: a night shift stamped at local 02:00 on day D ends at D 11:59 local,
                // which is D 08:59 UTC.
                append(") < '12' then unixepoch(")
                append("date(")
                appendDateTime(column)
                append(")")
                append(", '11 hour', '59 minute', '-3 hour')\n")
                append("  when ")
                appendOperand(this, shiftType)
                // Only reached for local hours 12 to 23, which are UTC hours 09 to 20. In that
                // range the UTC and local dates agree, so the unshifted date plus one day is the
                // next local day.
                append(" == 'night' then unixepoch(")
                appendTime(column)
                append(", '1 day', '11 hour', '59 minute', '-3 hour')\n")
                append("  else unixepoch(")
                append("date(")
                appendDateTime(column)
                append(")")
                // unixepoch returns seconds, so multiplying by 1000 gives millis in the same unit
                // as the input column.
                append(", '23 hour', '59 minute', '-3 hour') end) * 1000")
            } else {
                append("(select case\n")
                append("  when ")
                appendOperand(this, shiftType)
                // 'localtime' here takes the zone of the SQLite host, while '-3 hour' still
                // assumes UTC+3.
                append(" == 'night' and strftime('%H', datetime('now', 'localtime')) < '12' then unixepoch(date('now', 'localtime'), '11 hour', '59 minute', '-3 hour')\n")
                append("  when ")
                appendOperand(this, shiftType)
                append(" == 'night' then unixepoch(date('now', 'localtime'), '1 day', '11 hour', '59 minute', '-3 hour')\n")
                append("  else unixepoch(date('now', 'localtime'), '23 hour', '59 minute', '-3 hour') end) * 1000")
            }
        }
    }

    override fun visit(visitor: Visitor) {
        // Visits this component first, then each operand in the exact order and count that
        // appendSql emits it: the shift type twice, the column four times.
        visitor.invoke(this)
        val shiftType = operands.first()
        val column = operands.getOrNull(1)
        shiftType.visit(visitor)
        column?.visit(visitor)
        column?.visit(visitor)
        shiftType.visit(visitor)
        column?.visit(visitor)
        column?.visit(visitor)
    }
}
