/*
 * Tracks internet and Wi-Fi availability and publishes both flags through one StateFlow. The
 * constructor seeds the state from the active network's capabilities, then registers two
 * ConnectivityManager callbacks: one for networks with internet capability, which updates
 * connected, and one for Wi-Fi transports, which updates wifi. Both callbacks write the same
 * MutableStateFlow by copying its current value, so each changes only its own field.
 */
package group.infotech.android.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

public class SimpleNetworkMonitor(
    context: Context,
) : NetworkMonitor {

    private val state: MutableStateFlow<NetworkMonitor.NetworkState>
    override val networkState: StateFlow<NetworkMonitor.NetworkState>

    init {
        // The !! throws at construction if the system returns no ConnectivityManager.
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
        val activeNetworkCaps = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        state = MutableStateFlow(
            NetworkMonitor.NetworkState(
                connected = activeNetworkCaps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false,
                wifi = activeNetworkCaps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false,
            )
        )
        networkState = state.asStateFlow()
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    state.value = state.value.copy(connected = true)
                }


                override fun onLost(network: Network) {
                    // Losing an internet network sets connected to the current wifi flag: with
                    // Wi-Fi still marked up it stays true, and with wifi false it becomes false.
                    state.value = state.value.copy(connected = state.value.wifi)
                }

                override fun onUnavailable() {
                    state.value = state.value.copy(connected = false)
                }
            }
        )

        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build(),
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    state.value = state.value.copy(wifi = true)
                }

                override fun onLost(network: Network) {
                    state.value = state.value.copy(wifi = false)
                }

                override fun onUnavailable() {
                    state.value = state.value.copy(wifi = false)
                }
            }
        )
    }

}
