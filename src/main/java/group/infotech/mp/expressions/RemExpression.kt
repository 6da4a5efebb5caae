/*
 * Registers "rem" as the remainder of the first operand divided by the second, through
 * MathExpression.Factory.
 */
package group.infotech.mp.expressions

object RemExpression : MathExpression.Factory(
    "rem",
    { a, b -> a % b },
)
