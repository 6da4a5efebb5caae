/*
 * Wraps one fixed value as a query component. The companion reads the value from a parsed object
 * under the key value or constant. The V2 factory takes the first element of a list instead.
 * appendSql passes the held value to the building context as an argument.
 */
package group.infotech.mp.config.query.system.constant

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.appendSqlArgument
import group.infotech.mp.config.query.system.query.components.valued.BaseValuedComponent
import group.infotech.mp.config.query.system.query.parameter.ParameterProvider
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.parser.error
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

class ConstantComponent(val value: Any?) : BaseValuedComponent() {
	
	companion object : QueryComponent.Factory {
		override val TYPE: String = "constant"
		
		/**
		 * The key value wins over constant. A missing key, or a null result from transformValue,
		 * falls through to context.error, which cannot return because this function returns Any.
		 */
		fun getValue(context: QueryComponentParsingContext): Any {
			val value = context.get("value") ?: context.get("constant")
			
			value?.let { ParameterProvider.transformValue(it) }?.let {
				return it
			}
			
			context.error("В json объекте не найдено ключ", "value")
		}
		
		override fun create(context: QueryComponentParsingContext): ConstantComponent = ConstantComponent(getValue(context))
	}
	
	override fun appendSql(context: QueryComponentBuildingContext) {
		context.appendSqlArgument(null, getQueryInputValue(context))
	}
	
	override fun getQueryInputValue(context: QueryComponentBuildingContext): Any? = value
	
	object V2 : QueryComponent.Factory, QueryComponentFactory {
		override val TYPE = "const"
		
		override fun create(context: QueryComponentParsingContext): QueryComponent = TODO()
		
		/**
		 * For example, a value of [5] gives ConstantComponent(5), and any extra elements are
		 * ignored. A value that is not a list fails the cast, and an empty list throws on first().
		 */
		override fun create(context: V2QueryComponentParsingContext): QueryComponent {
			return ConstantComponent((context.value as List<*>).first())
		}
	}
}
