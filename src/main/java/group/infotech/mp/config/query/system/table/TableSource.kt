/*
 * Describes a plain named table as a FROM source: the companion factory, registered under type
 * "table", reads the required "table" string from the parsing context and passes it to
 * BaseTableSource.
 */
package group.infotech.mp.config.query.system.table

import group.infotech.mp.config.query.system.query.components.fromsource.FromSource
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext

class TableSource(
    val table: String
) : BaseTableSource(table) {
    companion object : FromSource.Factory {
        override val TYPE = "table"

        override fun createFromSource(context: QueryComponentParsingContext): FromSource {
            return TableSource(
                table = context.getStringOrError("table")
            )
        }
    }
}
