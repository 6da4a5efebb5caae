/*
 * Yields a new random UUID string on every evaluation, ignoring the context; the factory takes no
 * operands.
 */
package group.infotech.mp.expressions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.OaryExpressionFactory
import java.util.UUID

class UuidExpression :
    Expression {
    companion object Factory : OaryExpressionFactory("UUID", ::UuidExpression)

    override fun evaluate(context: MpContext): Any? {
        return UUID.randomUUID().toString()
    }
}
