/*
 * Registers the "plus" operator by giving MathExpression.Factory the addition of its two operands.
 */
package group.infotech.mp.expressions

object PlusExpression : MathExpression.Factory(
    "plus",
    { a, b -> a + b },
)
