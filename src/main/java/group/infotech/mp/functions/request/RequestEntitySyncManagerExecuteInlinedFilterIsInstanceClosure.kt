/*
 * A predicate that is true only for a retrofit2 HttpException, so null and any other value give
 * false.
 */
package group.infotech.mp.functions.request

import retrofit2.HttpException

object RequestEntitySyncManagerExecuteInlinedFilterIsInstanceClosure : (Any?) -> Boolean {
    override fun invoke(value: Any?) = value is HttpException
}
