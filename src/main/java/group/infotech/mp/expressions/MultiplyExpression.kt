/*
 * Multiplies all operands in order, so 2 and 2.5 give 5.
 */
package group.infotech.mp.expressions

object MultiplyExpression : MathExpression.Factory("times", { a, b -> a * b })
