/*
 * Supplies a subquery FROM source whose query definition is built inline from the same parsing
 * context, not looked up by code, and registers it under TYPE "QUERY_RAW". Rendering and visiting
 * are forwarded to the wrapping QueryDefinitionSource.
 */
package group.infotech.mp.config.query.system.query

import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.fromsource.FromSource
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext

class SubqueryRawSource(
    private val source: QueryDefinitionSource,
) : FromSource {

    override fun appendSql(context: QueryComponentBuildingContext) {
        source.appendSql(context)
    }

    /**
     * Always reports itself as a subquery.
     */
    override fun isSubquery() = true

    override fun visit(visitor: Visitor) {
        source.visit(visitor)
    }

    companion object : FromSource.Factory {
        override val TYPE = "QUERY_RAW"
        override fun createFromSource(context: QueryComponentParsingContext): FromSource {
            return SubqueryRawSource(
                QueryDefinitionSource(
                    context.createQueryDefinition(
                        context
                    )
                )
            )
        }
    }
}
