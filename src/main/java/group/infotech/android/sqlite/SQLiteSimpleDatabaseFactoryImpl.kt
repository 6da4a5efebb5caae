package group.infotech.android.sqlite

import android.content.Context

import group.infotech.android.sqlite.di.SQLiteSimpleDatabaseFactoryComponent
import group.infotech.android.sqlite.extension.SQLiteSimpleExtension
import group.infotech.android.sqlite.extension.SQLiteSimpleExtension.Companion.libSoName
import group.infotech.android.sqlite.jni.SQLiteSimple
import group.infotech.android.sqlite.simple.extension.SQLiteSimpleExtension as SQLiteSimpleExtensionOld

import java.io.File

class SQLiteSimpleDatabaseFactoryImpl(
    private val ctx: Context,
    private val factory: SQLiteSimpleDatabaseFactoryComponent.Factory,
    private val extensions: Set<@JvmSuppressWildcards SQLiteSimpleExtension>,
    private val extensionsOld: Set<@JvmSuppressWildcards SQLiteSimpleExtensionOld>,
) : SQLiteSimpleDatabaseFactory {

    companion object {
        /**
         * Runs once at class initialization, binding SQLiteSimple's native methods before any open
         * call.
         */
        init {
            System.loadLibrary("sqlite-simple")
        }
    }

    fun databaseFile(name: String): File {
        val file = ctx.getDatabasePath(name)
        val dir = file.parentFile
        // Creates missing parent directories so the native open can create the file there.
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return file
    }

    override fun open(configuration: SQLiteSimpleConfiguration): SQLiteSimpleDatabase? {
        val db = SQLiteSimple.open(
            if (configuration.name != ":memory:") {
                databaseFile(configuration.name).absolutePath
            } else ":memory:"
        )
        extensions.forEach { extension ->
            SQLiteSimple.loadExtension(db, libSoName(extension))
        }
        // Old-style names such as "foo" become "libfoo.so". A name already ending in ".so" is
        // passed through unchanged.
        extensionsOld.forEach { extension ->
            SQLiteSimple.loadExtension(db,
                if (extension.name.endsWith(".so")) extension.name
                else "lib${extension.name}.so"
            )
        }
        if (configuration.WAL) {
            SQLiteSimple.exec(db, "PRAGMA journal_mode = WAL")
        }
        if (configuration.foreignKeys) {
            SQLiteSimple.exec(db, "PRAGMA foreign_keys = ON")
        }
        // The returned database comes from a component built for this handle and configuration.
        return factory.create(db, configuration).db()
    }

}
