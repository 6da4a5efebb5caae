/*
 * Subtracts left to right, so operands 10, 3 and 2 give 5.
 */
package group.infotech.mp.expressions

object MinusExpression : MathExpression.Factory("minus", { a, b -> a - b })
