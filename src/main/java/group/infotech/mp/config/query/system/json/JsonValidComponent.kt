/*
 * Wraps one query component in a JSON_VALID check by writing the function name and then the
 * inherited single-operand rendering; the companion builds it from one operand.
 */
package group.infotech.mp.config.query.system.json

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.SingleOperandComponent

class JsonValidComponent(component: QueryComponent) : SingleOperandComponent(component) {

    override fun appendSql(context: QueryComponentBuildingContext) {
        with(context) {
            append("JSON_VALID")
            super.appendOperand(context)
        }
    }

    companion object : SingleOperandComponent.Factory(::JsonValidComponent) {
        /**
         * Spelled with a hyphen, unlike the underscore TYPE values elsewhere in this package.
         */
        override val TYPE = "json-valid"
    }
}
