/*
 * Larger of each pair in turn; a NaN operand makes the result NaN.
 */
package group.infotech.mp.expressions

import kotlin.math.max

object MaxExpression : MathExpression.Factory("max", { a, b -> max(a, b) })
