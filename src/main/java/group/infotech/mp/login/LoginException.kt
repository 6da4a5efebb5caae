/*
 * Throwable subclass carrying a login message and an optional underlying cause.
 */
package group.infotech.mp.login

/**
 * msg is also passed to Throwable, so message returns the same text; the cause defaults to null.
 */
class LoginException(val msg: String, e: Throwable? = null): Throwable(msg, e)
