/*
 * Renders a column reference, optionally qualified by a source, with each name escaped and joined
 * by a dot. Its factory reads the "source" and "attribute" JSON fields. The same factory serves
 * both as a general query component and as a select entry, so both paths yield identical
 * instances.
 */
package group.infotech.mp.config.query.system.attribute

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.QueryComponentVisitableSkip
import group.infotech.mp.config.query.system.query.components.appendEscaped
import group.infotech.mp.config.query.system.query.components.selectentry.SelectEntry
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.json.getString

class SourceAttributeComponent(
	val source: String?,
	val attribute: String
) : QueryComponentVisitableSkip(), SelectEntry {
	override fun appendSql(context: QueryComponentBuildingContext) {
		// Without a source only the attribute is written. For example, source "t" and attribute
		// "id" give the escaped t, a dot, then the escaped id.
		source?.let {
			context.appendEscaped(it)
			context.append('.')
		}
		context.appendEscaped(attribute)
	}

	/**
	 * Equality and hashing use both source and attribute, so two instances naming the same column
	 * compare equal. A null source hashes as 0.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SourceAttributeComponent) return false

		if (source != other.source) return false
		if (attribute != other.attribute) return false

		return true
	}

	override fun hashCode(): Int {
		var result = source?.hashCode() ?: 0
		result = 31 * result + attribute.hashCode()
		return result
	}

	override fun toString(): String {
		return "SourceAttributeComponent(source=$source, attribute=$attribute)"
	}


	companion object Factory: QueryComponent.Factory, SelectEntry.Factory {
		override val TYPE = "attribute"
		const val ATTR_NAME = "attribute"
		const val SOURCE_NAME = "source"

		override fun create(context: QueryComponentParsingContext): SourceAttributeComponent {
			return SourceAttributeComponent(
				source = context.json.getString(SOURCE_NAME),
				attribute = context.json.getString(ATTR_NAME),
			)
		}

		override fun createSelectEntry(context: QueryComponentParsingContext): SelectEntry {
			return create(context)
		}
	}
}
