/*
 * Binds the name "div" to Double division through MathExpression.Factory.
 */
package group.infotech.mp.expressions

object DivideExpression : MathExpression.Factory("div", Double::div)
