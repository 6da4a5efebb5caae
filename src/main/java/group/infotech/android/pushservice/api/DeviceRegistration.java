/*
 * Immutable request body that carries the device token sent when registering with the push
 * service.
 */
package group.infotech.android.pushservice.api;

import androidx.annotation.NonNull;

public final class DeviceRegistration {
	@NonNull
	private final String token;
	public DeviceRegistration(@NonNull String token) {
		super();
		this.token = token;
	}

	@NonNull
	public final String getToken() {
		return this.token;
	}
}
