package group.infotech.mp.config.requestchain

import group.infotech.mp.expression.Expression

/**
 * A step of a requestchain: [request] is a request code or an inline request config; the other keys of the step are
 * expressions whose values join the chain's context for this step and the next ones.
 */
class RequestChainConfig(
    val request: Any?,
    val context: Map<String, Expression>,
)
