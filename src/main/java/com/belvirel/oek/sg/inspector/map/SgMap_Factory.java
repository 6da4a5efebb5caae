/*
 * Dagger provider for SgMap; create returns the shared INSTANCE, and every get call builds a new
 * SgMap through newInstance.
 */
package com.belvirel.oek.sg.inspector.map;

import dagger.internal.Factory;

public final class SgMap_Factory implements Factory<SgMap> {

	public static final SgMap_Factory INSTANCE = new SgMap_Factory();

	@Override
	public SgMap get() {
		return newInstance();
	}

	public static SgMap_Factory create() {
		return INSTANCE;
	}

	public static SgMap newInstance() {
		return new SgMap();
	}
}
