/*
 * Coroutine context element stored under the single BranchLevel.Key; it exposes a mutable level
 * whose storage each subclass supplies.
 */
package group.infotech.mp.config.function.execution

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class BranchLevel protected constructor() : AbstractCoroutineContextElement(BranchLevel.Key) {

    object Key : CoroutineContext.Key<BranchLevel>

    companion object {}

    abstract var level: Int
}
