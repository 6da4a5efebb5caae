/*
 * Supplies SQLiteSimpleDatabaseFactoryImpl instances to Dagger and holds a Provider for each
 * constructor argument rather than the values themselves. create only wraps the four providers;
 * newInstance calls the constructor directly with values that are already resolved.
 */
package group.infotech.android.sqlite

import android.content.Context

import dagger.internal.Factory

import group.infotech.android.sqlite.di.SQLiteSimpleDatabaseFactoryComponent
import group.infotech.android.sqlite.extension.SQLiteSimpleExtension
import group.infotech.android.sqlite.simple.extension.SQLiteSimpleExtension as SQLiteSimpleExtensionOld

import javax.inject.Provider

class SQLiteSimpleDatabaseFactoryImpl_Factory(
    private val ctx: Provider<Context>,
    private val factory: Provider<SQLiteSimpleDatabaseFactoryComponent.Factory>,
    private val extensions: Provider<Set<@JvmSuppressWildcards SQLiteSimpleExtension>>,
    private val extensionsOld: Provider<Set<@JvmSuppressWildcards SQLiteSimpleExtensionOld>>,
) : Factory<SQLiteSimpleDatabaseFactoryImpl> {

    /**
     * Each call resolves all four providers again and builds a fresh instance, so nothing is
     * cached here; any scoping depends on the providers that were passed in.
     */
    override fun get(): SQLiteSimpleDatabaseFactoryImpl =
        newInstance(ctx.get(), factory.get(), extensions.get(), extensionsOld.get())

    companion object {
        // @JvmStatic lets Java callers invoke create as a static method on this class.
        @JvmStatic
        fun create(
            ctx: Provider<Context>,
            factory: Provider<SQLiteSimpleDatabaseFactoryComponent.Factory>,
            extensions: Provider<Set<@JvmSuppressWildcards SQLiteSimpleExtension>>,
            extensionsOld: Provider<Set<@JvmSuppressWildcards SQLiteSimpleExtensionOld>>,
        ): SQLiteSimpleDatabaseFactoryImpl_Factory =
            SQLiteSimpleDatabaseFactoryImpl_Factory(ctx, factory, extensions, extensionsOld)

        // The argument order matches the constructor exactly: context, component factory,
        // new-style extensions, old-style extensions.
        fun newInstance(
            ctx: Context,
            factory: SQLiteSimpleDatabaseFactoryComponent.Factory,
            extensions: Set<@JvmSuppressWildcards SQLiteSimpleExtension>,
            extensionsOld: Set<@JvmSuppressWildcards SQLiteSimpleExtensionOld>,
        ): SQLiteSimpleDatabaseFactoryImpl =
            SQLiteSimpleDatabaseFactoryImpl(ctx, factory, extensions, extensionsOld)
    }
}
