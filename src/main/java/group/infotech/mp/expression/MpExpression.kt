/*
 * MpExpression is the same type as Expression under a second name.
 */
package group.infotech.mp.expression

typealias MpExpression = Expression
