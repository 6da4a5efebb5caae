/*
 * Dagger provider for LoIconMapInitializer, which takes no constructor arguments, so one static
 * INSTANCE serves every caller.
 */
package com.belvirel.oek.sg.inspector.periodicity;

import dagger.internal.Factory;

public final class LoIconMapInitializer_Factory implements Factory<LoIconMapInitializer> {

	public static final LoIconMapInitializer_Factory INSTANCE = new LoIconMapInitializer_Factory();

	@Override
	public LoIconMapInitializer get() {
		// Each get yields a new initializer, not a cached one.
		return newInstance();
	}

	public static LoIconMapInitializer_Factory create() {
		return INSTANCE;
	}

	public static LoIconMapInitializer newInstance() {
		return new LoIconMapInitializer();
	}
}
