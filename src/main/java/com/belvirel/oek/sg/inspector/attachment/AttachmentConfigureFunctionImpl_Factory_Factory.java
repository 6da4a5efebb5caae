/*
 * Provides AttachmentConfigureFunctionImpl.Factory objects for injection, while the provider
 * itself is the single shared INSTANCE that create hands out.
 */
package com.belvirel.oek.sg.inspector.attachment;

import dagger.internal.Factory;

public final class AttachmentConfigureFunctionImpl_Factory_Factory implements Factory<AttachmentConfigureFunctionImpl.Factory> {
    public static final AttachmentConfigureFunctionImpl_Factory_Factory INSTANCE = new AttachmentConfigureFunctionImpl_Factory_Factory();

    /**
     * Each call builds a new AttachmentConfigureFunctionImpl.Factory, so callers get no shared one
     * through this provider.
     */
    @Override // javax.inject.Provider
    public AttachmentConfigureFunctionImpl.Factory get() {
        return newInstance();
    }

    public static final AttachmentConfigureFunctionImpl_Factory_Factory create() {
        return INSTANCE;
    }

    public static final AttachmentConfigureFunctionImpl.Factory newInstance() {
        return new AttachmentConfigureFunctionImpl.Factory();
    }
}
