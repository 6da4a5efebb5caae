/*
 * Supplies a subquery FROM source named by a query code. The factory resolves the code to a
 * QueryDefinition through the injected provider and wraps it in a QueryDefinitionSource. It then
 * returns a SubqueryByCodeSource that forwards SQL rendering and visiting to that wrapper. The
 * lowercase and uppercase factories differ only in TYPE, so both spellings select the same
 * behavior.
 */
package group.infotech.mp.config.query.system.query

import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.fromsource.FromSource
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.FromSourceFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

/**
 * query keeps the code the source was resolved from; rendering uses only source.
 */
class SubqueryByCodeSource(
    private val source: FromSource,
    private val query: String,
) : FromSource {

    override fun appendSql(context: QueryComponentBuildingContext) {
        source.appendSql(context)
    }

    override fun isSubquery() = true

    override fun visit(visitor: Visitor) {
        source.visit(visitor)
    }

    companion object {}

    abstract class Factory(private val provider: (String) -> QueryDefinition) : FromSource.Factory, FromSourceFactory {

        private val QUERY_CODE = "query"

        /**
         * provider is called on every create, so each use gets its own QueryDefinitionSource.
         */
        fun create(code: String): FromSource {
            val source = QueryDefinitionSource(provider(code))
            return SubqueryByCodeSource(
                source = source,
                query = code,
            )
        }

        override fun createFromSource(context: QueryComponentParsingContext): FromSource {
            return create(
                context.getStringOrError(QUERY_CODE)
            )
        }

        override fun createFromSource(context: V2QueryComponentParsingContext): FromSource {
            // V2 input is a list whose first element is the query code; a first element that is
            // not a String throws ClassCastException.
            return create((context.value as List<Any>).first() as String)
        }
    }

    class FactoryLowercase(provider: (String) -> QueryDefinition) : Factory(provider) {
        override val TYPE = "query"
    }

    class FactoryUppercase(provider: (String) -> QueryDefinition) : Factory(provider) {
        override val TYPE = "QUERY"
    }
}
