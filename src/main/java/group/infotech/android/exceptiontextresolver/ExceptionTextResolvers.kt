/*
 * Two function types that turn a throwable into display text, or null.
 */
package group.infotech.android.exceptiontextresolver

public typealias SingleExceptionTextResolver = (Throwable) -> String?

public typealias OrderedExceptionTextResolver = (Throwable) -> String?
