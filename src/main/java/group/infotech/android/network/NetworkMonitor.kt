/*
 * Exposes current connectivity as a StateFlow telling whether internet and Wi-Fi are available.
 */
package group.infotech.android.network

import kotlinx.coroutines.flow.StateFlow

public interface NetworkMonitor {
    public val networkState: StateFlow<NetworkState>

    public data class NetworkState(
        val connected: Boolean,
        val wifi: Boolean
    )
}
