/*
 * Retrofit endpoint that POSTs a DeviceRegistration as the body to the relative path
 * "applications", using a coroutine-style call with an untyped result.
 */
package group.infotech.android.pushservice.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushServiceApi {
	@POST("applications")
	 @Nullable
	 Object register(@Body @NonNull DeviceRegistration body,
									 @NonNull Continuation<Object> $completion);
}
