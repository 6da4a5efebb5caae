/*
 * Lets callers request an activity result and await its output as a suspend call.
 */
package group.infotech.android.result

import androidx.activity.result.contract.ActivityResultContract

interface ActivityResultManager {
    suspend fun <I, O> requestResult(contract: ActivityResultContract<I, O>, input: I): O
}
