/*
 * Represents a query component of type "parameter" that refers to one declared Parameter and, when
 * the query is built, appends that parameter's value as an SQL argument. Parsing looks the
 * parameter up by code among the context's declared params. Building reads the value from the
 * context's parameter info and rejects null unless the parameter allows nulls.
 */
package group.infotech.mp.config.query.system.query.parameter

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.appendSqlArgument
import group.infotech.mp.config.query.system.query.components.valued.BaseValuedComponent
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.parser.error

internal class ParameterComponent(
    val parameter: Parameter
) : BaseValuedComponent() {

    override fun getQueryInputValue(context: QueryComponentBuildingContext): Any? {
        val parName = parameter.code
        val allowNulls = parameter.allowNulls
        val value = context.parameterInfo.getValue(parName)

        // A null value passes through when allowNulls is true; otherwise building fails with
        // IllegalArgumentException naming the parameter code.
        return value ?: if (!allowNulls)
            throw IllegalArgumentException("Query parameter '$parName' value is null")
        else
            null
    }

    override fun appendSql(context: QueryComponentBuildingContext) {
        val value = getQueryInputValue(context)
        context.appendSqlArgument(parameter, value)
    }

    override fun toString(): String {
        return parameter.toString()
    }

    companion object : QueryComponent.Factory {

        override val TYPE: String = "parameter"

        override fun create(context: QueryComponentParsingContext): ParameterComponent {
            val parameter = getParameter(context)
            return ParameterComponent(parameter)
        }

        fun getParameter(context: QueryComponentParsingContext): Parameter {
            val paramCode = context.getStringOrError("parameter")
            // Only parameters declared in the parsing context are accepted; an unknown code is
            // reported through context.error with that code.
            return context.params.find { it.code == paramCode }
                ?: context.error(
                    "Параметр используемый в запросе не найден в параметрах запроса", paramCode)
        }
    }
}
