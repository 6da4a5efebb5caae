/*
 * Immutable push-service settings: endpoint URL, default topic and an optional topic prefix. The
 * nested Factory builds them from an untyped config object, and withUrl makes a copy with a new
 * URL.
 */
package group.infotech.android.pushservice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PushServiceConfiguration {
	private final String url;
	private final String defaultTopic;
	@Nullable
	private final String topicPrefix;

	public PushServiceConfiguration(String url, String defaultTopic, @Nullable String topicPrefix) {
		this.url = url;
		this.defaultTopic = defaultTopic;
		this.topicPrefix = topicPrefix;
	}

	public final String getUrl() {
		return this.url;
	}

	public final String getDefaultTopic() {
		return this.defaultTopic;
	}

	@Nullable
	public final String getTopicPrefix() {
		return this.topicPrefix;
	}

	@NonNull
	public final PushServiceConfiguration withUrl(final String url) {
		// Returns a new instance and leaves this one unchanged, so shared configurations are never
		// altered.
		return new PushServiceConfiguration(url, defaultTopic, topicPrefix);
	}

	public interface Factory {
		 @NonNull
		 PushServiceConfiguration create(@NonNull Object config);
	}
}
