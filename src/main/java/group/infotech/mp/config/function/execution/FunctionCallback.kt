package group.infotech.mp.config.function.execution

/** Called with the keys of the context that the executed functions changed, after they all succeeded. */
typealias FunctionCallback = (keys: Set<String>) -> Unit
