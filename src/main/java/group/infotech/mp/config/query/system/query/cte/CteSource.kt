/*
 * A FROM source that refers to a common table expression by name. appendSql writes only the
 * escaped name. The companion factory, identified by TYPE "cte", reads that name from the "cte"
 * JSON key through getStringOrError.
 */
package group.infotech.mp.config.query.system.query.cte

import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.QueryComponentVisitableSkip
import group.infotech.mp.config.query.system.query.components.appendEscaped
import group.infotech.mp.config.query.system.query.components.fromsource.FromSource
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext

class CteSource(
    val cte: String
) : QueryComponentVisitableSkip(), FromSource {
    override fun appendSql(context: QueryComponentBuildingContext) {
        context.appendEscaped(cte)
    }

    companion object : FromSource.Factory {
        override val TYPE: String = "cte"

        override fun createFromSource(context: QueryComponentParsingContext): FromSource {
            return CteSource(context.getStringOrError("cte"))
        }
    }
}
