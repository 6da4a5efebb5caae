/*
 * Names a native SQLite extension; libSoName maps foo to libfoo.so and keeps names already ending
 * in .so.
 */
package group.infotech.android.sqlite.extension

public interface SQLiteSimpleExtension {
    public val name: String

    public companion object {
        public fun libSoName(extension: SQLiteSimpleExtension): String =
            if (extension.name.endsWith(".so")) extension.name else "lib${extension.name}.so"
    }
}
