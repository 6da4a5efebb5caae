/*
 * Represents an SQL aggregate call with optional DISTINCT, an ordering inside the call and a
 * FILTER (WHERE …) clause. It can be built from either of two parsed forms. The V2 factory reads a
 * positional list: it pulls out the "distinct" marker and the "filter" pair, then takes the
 * function and the sorting from what remains. The other factory reads named fields. Rendering
 * hands distinct and sorting to the wrapped function through the building context, then appends
 * the filter.
 */
package group.infotech.mp.config.query.system.aggregate

import group.infotech.mp.config.query.system.query.SortingComponent
import group.infotech.mp.config.query.system.query.Visitor
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.appendComponent
import group.infotech.mp.config.query.system.query.components.predicate.Predicate
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext
import group.infotech.mp.json.getBoolean

internal class Aggregate(
	val distinct: Boolean,
	val function: QueryComponent,
	val sorting: List<SortingComponent>?,
	val filter: Predicate?
) : QueryComponent {

	/**
	 * Visits the function and the filter only; sorting components are never passed to the visitor.
	 */
	override fun visit(visitor: Visitor) {
		function.visit(visitor)
		filter?.visit(visitor)
	}

	override fun appendSql(context: QueryComponentBuildingContext) {
		// Distinct and sorting reach the function only as flags on a copied context, so the
		// function component decides where they appear. With neither flag set, the context is used
		// unchanged.
		if(distinct || !sorting.isNullOrEmpty()) {
			context.copy(distinctAggregate = distinct, orderByAggregate = sorting).appendComponent(function)
		} else {
			context.appendComponent(function)
		}
		context.append(' ')
		if(filter != null) {
			context.append("FILTER (WHERE ")
			context.appendComponent(filter)
			context.append(')')
		}
	}

	internal companion object: QueryComponent.Factory, QueryComponentFactory {
		override val TYPE = "aggregate"
		override fun create(context: V2QueryComponentParsingContext): QueryComponent {
			// Works on a mutable copy so that markers can be removed; a value that is not a List
			// throws ClassCastException.
			val values = (context.value as List<*>).toMutableList()
			val distinct = when {
				values.contains("distinct") -> {
					values.remove("distinct")
					true
				}
				else -> false
			}
			// "filter" is followed by its predicate; both are taken out of the arguments
			val filter: Any? = values.indexOf("filter").let {
				val index = when(it) {
					-1 -> return@let null
					else -> it
				} + 1
				val value = values.getOrNull(index) ?: return@let null
				// Both removals use the same position because the first shifts the predicate down.
				// For example, [f, "filter", p, s] gives index 2 and value p, and removing at 1
				// twice leaves [f, s].
				values.removeAt(index - 1)
				values.removeAt(index - 1)
				value
			}
			val function = context.component(context.copy(values.first()))
			val predicate = filter?.let { context.predicate(context.copy(it)) }
			// Sorting is read from the last element only when something remains after the
			// function, as in [f, s].
			val sorting = if(values.size > 1) {
				(values.last() as List<*>).map { SortingComponent.extract(context.copy(it)) }
			} else {
				null
			}
			return Aggregate(
				distinct = distinct,
				function = function,
				sorting = sorting,
				filter = predicate
			)
		}

		override fun create(context: QueryComponentParsingContext): QueryComponent {
			return Aggregate(
				distinct = context.getBoolean("distinct"),
				function = context.extractComponentOrError("function"),
				sorting = SortingComponent.extractSortingOrNull(context, "sorting"),
				filter = context.extractPredicateOrNull("filter")
			)
		}
	}
}
