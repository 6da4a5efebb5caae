/*
 * Dagger provider for FilterManager: create hands back the single shared INSTANCE, while get and
 * newInstance each construct a fresh FilterManager.
 */
package com.belvirel.oek.sg.inspector.filter;

import dagger.internal.Factory;

public final class FilterManager_Factory implements Factory<FilterManager> {

	public static final FilterManager_Factory INSTANCE = new FilterManager_Factory();

	@Override
	public FilterManager get() {
		return newInstance();
	}

	public static FilterManager_Factory create() {
		return INSTANCE;
	}

	public static FilterManager newInstance() {
		return new FilterManager();
	}
}
