/*
 * Creates expressions of one named type from a creation context.
 */
package group.infotech.mp.expression

interface ExpressionFactory {

    val type: String

    fun create(context: ExpressionCreationContext): Expression
}
