/*
 * Builds a SQL predicate that tests whether a geo index attribute falls inside any of a fixed
 * number of quad-key ranges, all supplied through one parameter. The factory takes the first two
 * parsed components as the ranges parameter and the attribute, and fixes the range count at 6.
 * appendSql writes a null check on the parameter, then that many BETWEEN ? AND ? clauses joined by
 * OR. getQueryInputValue supplies the matching two bounds per clause.
 */
package group.infotech.mp.config.query.system.geo

import group.infotech.mp.config.query.system.attribute.SourceAttributeComponent
import group.infotech.mp.config.query.system.query.Visitor
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.OperandKt
import group.infotech.mp.config.query.system.query.components.predicate.Predicate
import group.infotech.mp.config.query.system.query.components.valued.ValuedComponent
import group.infotech.mp.config.query.system.query.parameter.ParameterComponent
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.PredicateFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext
import group.infotech.mp.json.jsonStringToValue

class GeorangeContainsPredicate internal constructor(
    private val quadKeyRanges: ParameterComponent,
    private val geoIndexAttribute: SourceAttributeComponent,
    private val maxRanges: Int
) : Predicate, ValuedComponent {

    companion object Factory : PredicateFactory, QueryComponent.Factory {
        override val TYPE = "georange-contains"

        override fun create(context: V2QueryComponentParsingContext): QueryComponent =
            super<PredicateFactory>.create(context)

        override fun create(context: QueryComponentParsingContext): QueryComponent = TODO()

        /**
         * Destructures the first two parsed components; a component of another type fails its cast
         * with ClassCastException.
         */
        override fun createPredicate(context: V2QueryComponentParsingContext): Predicate =
            context.components().let { (quadKeyRanges, geoIndexAttribute) ->
                GeorangeContainsPredicate(
                    quadKeyRanges as ParameterComponent,
                    geoIndexAttribute as SourceAttributeComponent,
                    6
                )
            }
    }

    override fun appendSql(context: QueryComponentBuildingContext) {
        with(context) {
            append("\n((")
            OperandKt.appendOperand(this, quadKeyRanges)
            append(" IS NOT NULL) AND (")
            // With maxRanges 6 this emits six BETWEEN clauses joined by five ORs, twelve
            // placeholders in all.
            repeat(maxRanges) {
                OperandKt.appendOperand(this, geoIndexAttribute)
                append(" BETWEEN ? AND ? \n")
                if (it != maxRanges - 1)
                    append(" OR ")
            }
            append("))")
        }
    }

    override fun visit(visitor: Visitor) {
        visitor.invoke(quadKeyRanges)
        visitor.invoke(this)
        // The attribute is visited once per emitted BETWEEN clause.
        repeat(maxRanges) {
            visitor.invoke(geoIndexAttribute)
        }
    }

    override fun getQueryInputValue(context: QueryComponentBuildingContext): Any? {
        // The parameter may hold the ranges as a JSON string or as an already parsed list; any
        // other value counts as no ranges.
        val value: List<List<Number>?>? = when (val v = quadKeyRanges.getQueryInputValue(context)) {
            is String -> v.jsonStringToValue<List<List<Number>?>>()
            is List<*> -> v as List<List<Number>?>
            else -> null
        }
        // Two bind values per BETWEEN clause; a missing range becomes the empty range 0..-1
        return sequence {
            // Ranges past maxRanges are dropped. For [[5, 9]] with maxRanges 6 this yields 5 and
            // 9, then 0 and -1 five times.
            repeat(maxRanges) { i ->
                val range = (value ?: emptyList()).getOrNull(i)
                // Each range takes its first element as the lower bound and its last as the upper
                // bound; any elements between them are ignored.
                yield(range?.first()?.toLong() ?: 0L)
                yield(range?.last()?.toLong() ?: -1L)
            }
        }
    }

}
