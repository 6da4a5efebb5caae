/*
 * Dagger provider for CreateDefectAttachmentFunctionImpl.Factory: create returns the shared
 * INSTANCE, and each get or newInstance call builds a new Factory with no arguments.
 */
package com.belvirel.oek.sg.inspector.defect;

import dagger.internal.Factory;

public final class CreateDefectAttachmentFunctionImpl_Factory_Factory implements Factory<CreateDefectAttachmentFunctionImpl.Factory> {

	/**
	 * One provider object suffices because it holds no injected dependencies.
	 */
	public static final CreateDefectAttachmentFunctionImpl_Factory_Factory INSTANCE = new CreateDefectAttachmentFunctionImpl_Factory_Factory();

	@Override
	public CreateDefectAttachmentFunctionImpl.Factory get() {
		return newInstance();
	}

	public static CreateDefectAttachmentFunctionImpl_Factory_Factory create() {
		return INSTANCE;
	}

	public static CreateDefectAttachmentFunctionImpl.Factory newInstance() {
		return new CreateDefectAttachmentFunctionImpl.Factory();
	}
}
