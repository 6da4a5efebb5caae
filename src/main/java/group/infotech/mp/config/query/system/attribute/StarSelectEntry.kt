/*
 * Renders a select-all entry: a bare asterisk, or the escaped source followed by ".*" when a
 * source is set, as in t.* for source t. Its factory builds it from the context's "source" string.
 */
package group.infotech.mp.config.query.system.attribute

import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.QueryComponentVisitableSkip
import group.infotech.mp.config.query.system.query.components.appendEscaped
import group.infotech.mp.config.query.system.query.components.selectentry.SelectEntry
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext

class StarSelectEntry(
	internal val source: String?
): QueryComponentVisitableSkip(), SelectEntry {
	override fun appendSql(context: QueryComponentBuildingContext) {
		// Only the source is escaped; the star is appended raw.
		if (source != null) {
			context.appendEscaped(source)
			context.append(".*")
		} else {
			context.append('*')
		}
	}

	companion object: SelectEntry.Factory {
		override val TYPE = "selectAll"
		override fun createSelectEntry(context: QueryComponentParsingContext): SelectEntry {
			return StarSelectEntry(
				context.getStringOrError("source")
			)
		}
	}
}
