/*
 * Dagger provider for PushServiceConfigurationFactory: create() returns the one shared provider,
 * while get() and newInstance() build a new factory on each call.
 */
package group.infotech.android.pushservice;

import dagger.internal.Factory;

public final class PushServiceConfigurationFactory_Factory implements Factory<PushServiceConfigurationFactory> {
	public static final PushServiceConfigurationFactory_Factory INSTANCE = new PushServiceConfigurationFactory_Factory();

	public PushServiceConfigurationFactory get() {
		return newInstance();
	}

	public static PushServiceConfigurationFactory_Factory create() {
		return INSTANCE;
	}

	public static PushServiceConfigurationFactory newInstance() {
		return new PushServiceConfigurationFactory();
	}
}
