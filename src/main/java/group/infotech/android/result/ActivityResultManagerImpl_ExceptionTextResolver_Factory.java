/*
 * Dagger provider for ActivityResultManagerImpl.ExceptionTextResolver: create() returns the single
 * shared provider, and get() or newInstance() build a new resolver on every call.
 */
package group.infotech.android.result;

import dagger.internal.Factory;

import group.infotech.android.result.ActivityResultManagerImpl.ExceptionTextResolver;

public final class ActivityResultManagerImpl_ExceptionTextResolver_Factory implements Factory<ExceptionTextResolver> {
	/**
	 * The provider holds no state, so this one instance can serve every injection site.
	 */
	public static final ActivityResultManagerImpl_ExceptionTextResolver_Factory INSTANCE = new ActivityResultManagerImpl_ExceptionTextResolver_Factory();

	public ExceptionTextResolver get() {
		return newInstance();
	}

	public static ActivityResultManagerImpl_ExceptionTextResolver_Factory create() {
		return INSTANCE;
	}

	public static ExceptionTextResolver newInstance() {
		return new ExceptionTextResolver();
	}
}
