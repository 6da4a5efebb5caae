package group.infotech.mp.expression

/** Looks on at each expression [ExpressionManagerImpl] creates, with the config data it was created from. */
interface CustomExpressionDebugger {
    fun init(expression: Expression, data: Any?)
}
