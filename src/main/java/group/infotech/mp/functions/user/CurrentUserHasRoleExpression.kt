/*
 * Tests whether the current user holds at least one listed role; Factory registers it as
 * CURRENT_USER_HAS_ROLE and takes the role names from the operands.
 */
package group.infotech.mp.functions.user

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.DefaultExpressionFactory
import group.infotech.mp.expression.Expression
import group.infotech.mp.user.UserManager
import javax.inject.Inject

class CurrentUserHasRoleExpression(
    private val roles: List<String>,
    private val userManager: UserManager,
): Expression {
    /**
     * Gives false for an empty roles list, and !! throws when getUser() returns null.
     */
    override fun evaluate(context: MpContext): Boolean =
        userManager.getUser()!!.roles.any { it in roles }

    class Factory @Inject constructor(
        private val userManager: UserManager,
    ): DefaultExpressionFactory("CURRENT_USER_HAS_ROLE", { ctx ->
        CurrentUserHasRoleExpression(
            ctx.operands.flatMap { when(it) {
                is String -> listOf(it)
                else -> listOf()
            } },
            userManager
        )
    })
}
