/*
 * Smaller of each pair in turn; a NaN operand makes the result NaN.
 */
package group.infotech.mp.expressions

import kotlin.math.min

object MinExpression : MathExpression.Factory("min", { a, b -> min(a, b) })
