/*
 * Provides TestConfiguratir objects for injection through one shared factory; get and newInstance
 * each build a new configurator.
 */
package com.belvirel.oek.sg.inspector;

import dagger.internal.Factory;

public final class TestConfiguratir_Factory implements Factory<TestConfiguratir> {
    public static final TestConfiguratir_Factory INSTANCE = new TestConfiguratir_Factory();

    @Override // javax.inject.Provider
    public TestConfiguratir get() {
        return newInstance();
    }

    /**
     * Returns the shared INSTANCE rather than a new factory.
     */
    public static final TestConfiguratir_Factory create() {
        return INSTANCE;
    }

    public static final TestConfiguratir newInstance() {
        return new TestConfiguratir();
    }
}
