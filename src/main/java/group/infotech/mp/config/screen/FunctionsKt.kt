/*
 * Compose helpers that turn Functions into ExecutableFunction objects and run them. function()
 * keeps a CachingProperty delegate across recompositions. executableFunction remembers one result
 * per Function. The invoke and executeBlocking extensions either start execution without waiting
 * or wait for it to finish.
 */
package group.infotech.mp.config.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import group.infotech.mp.config.function.Function
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.context.MpContext

import kotlinx.coroutines.runBlocking

import kotlin.properties.ReadOnlyProperty

@Composable
public fun Functions.function(): ReadOnlyProperty<Any?, ExecutableFunction> {
    return remember {
        CachingProperty { fn -> function(fn) }
    }
}

@Composable
public fun Functions.executableFunction(function: Function?): ExecutableFunction {
    return remember(function) {
        // A null function gives the no-op instance at the end of this file, whose value is always
        // false.
        function?.let { this.function(it) } ?: ExecutableFunction()
    }
}

public operator fun ExecutableFunction.invoke(context: MpContext) {
    executeAsync(context)
}

public fun ExecutableFunction.executeBlocking(context: MpContext = EmptyMpContext) {
    // runBlocking holds the calling thread until execute returns.
    runBlocking {
        execute(context)
    }
}

// No-op function that is never running.
public fun ExecutableFunction(): ExecutableFunction {
    return object : ExecutableFunction {
        override val value: Boolean = false
        override suspend fun execute(context: MpContext) {}
        override fun executeAsync(context: MpContext) {}
    }
}
