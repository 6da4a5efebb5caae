/*
 * Dependency-injection component that exposes the FcmMessageProcessor used to handle incoming FCM
 * messages.
 */
package group.infotech.android.pushservice.di;

import androidx.annotation.NonNull;

import group.infotech.android.pushservice.fcm.FcmMessageProcessor;

public interface PushComponent {
	@NonNull
	FcmMessageProcessor getFcmMessageProcessor();
}
