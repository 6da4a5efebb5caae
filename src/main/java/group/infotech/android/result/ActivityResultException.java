/*
 * Throwable subclass that carries an optional message and cause for activity-result failures.
 */
package group.infotech.android.result;

import androidx.annotation.Nullable;

public final class ActivityResultException extends Throwable {
	public ActivityResultException(@Nullable String message,
											@Nullable Throwable cause) {
		super(message, cause);
	}
}
