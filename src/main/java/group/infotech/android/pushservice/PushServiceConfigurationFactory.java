/*
 * Reads the push-service section of a Typesafe Config into a PushServiceConfiguration. The config
 * argument must be a Config, or the cast fails; url and defaultTopic must be present.
 */
package group.infotech.android.pushservice;

import androidx.annotation.NonNull;

import com.typesafe.config.Config;

public final class PushServiceConfigurationFactory implements PushServiceConfiguration.Factory {
	@NonNull
	@Override
	public PushServiceConfiguration create(@NonNull Object config) {
		Config pushService = ((Config)config).getConfig("push-service");
		String url = pushService.getString("url");
		String defaultTopic = pushService.getString("defaultTopic");
		// topicPrefix is optional: it is read only when the path exists, because getString throws
		// on a missing path, and a missing prefix becomes null.
		Config topicPrefix = pushService.hasPath("topicPrefix") ? pushService : null;
		return new PushServiceConfiguration(url, defaultTopic, topicPrefix != null
			? topicPrefix.getString("topicPrefix") : null);
	}
}
