package group.infotech.mp.config.screen

import group.infotech.mp.config.function.Function

/** Functions of the config, by code or parsed, made executable on the screen. */
public interface Functions {
    public fun function(ref: String): ExecutableFunction

    public fun function(function: Function): ExecutableFunction
}
