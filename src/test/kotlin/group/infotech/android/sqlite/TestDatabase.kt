package group.infotech.android.sqlite

import com.belvirel.oek.sg.inspector.appComponent

/** Opens the app's database file (SQLiteSimpleConfiguration.BASE) through the app's own database factory. */
fun openTestDatabase(): SQLiteSimpleDatabase =
    (appComponent().sQLiteSimpleDatabaseFactoryImplProvider.get() as SQLiteSimpleDatabaseFactory).open(SQLiteSimpleConfiguration.BASE)!!
