package group.infotech.mp.config.query.system.query.v2

/** Parses the value of a context into a component of the v2 query syntax. */
typealias V2QueryComponentParsingLambda<T> = (V2QueryComponentParsingContext) -> T
