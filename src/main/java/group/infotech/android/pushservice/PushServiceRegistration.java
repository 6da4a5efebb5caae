/*
 * Contract for registering with the push service under a given configuration, through a
 * coroutine-style call, and for unregistering.
 */
package group.infotech.android.pushservice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;

public interface PushServiceRegistration {
	@Nullable
	Object register(@NonNull PushServiceConfiguration configuration,
									@NonNull Continuation $completion);

	void unregister();
}
