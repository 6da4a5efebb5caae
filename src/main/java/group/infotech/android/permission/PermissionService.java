/*
 * Abstracts runtime permissions: an immediate check for one permission and a coroutine-style
 * request for several that completes with a Boolean.
 */
package group.infotech.android.permission;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;

public interface PermissionService {
	boolean hasPermission(@NonNull String permission);

	Object request(@NonNull String[] permissions,
								 @NonNull Continuation<? super Boolean> $completion);
}
