/*
 * Evaluates to the id of the user that UserManager returns; Factory registers this under
 * CURRENT_USER and builds a new instance from its lambda.
 */
package group.infotech.mp.functions.user

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.OaryExpressionFactory
import group.infotech.mp.user.UserManager
import javax.inject.Inject

class CurrentUserExpression(
    private val userManager: UserManager,
): Expression {
    /**
     * The !! throws when getUser() yields null.
     */
    override fun evaluate(context: MpContext): Any? =
        userManager.getUser()!!.id

    class Factory @Inject constructor(private val userManager: UserManager): OaryExpressionFactory(
        "CURRENT_USER",
        { CurrentUserExpression(userManager) }
    )
}
