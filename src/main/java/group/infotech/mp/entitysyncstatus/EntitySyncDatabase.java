/*
 * Supplies `Database` objects and their schema through `javax.inject.Provider`. The outer class
 * keeps one driver and builds a database from it on each `get`. The nested `Schema` provider needs
 * no state and hands back the companion's schema.
 */
package group.infotech.mp.entitysyncstatus;

import app.cash.sqldelight.db.SqlDriver;

import group.infotech.mp.entity.sync.status.Database;

import javax.inject.Provider;

public final class EntitySyncDatabase implements Provider<Database> {
    public final SqlDriver driver;
    
    public EntitySyncDatabase(@org.jetbrains.annotations.NotNull
    SqlDriver driver) {
        super();
        this.driver = driver;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public Database get() {
        return Database.Companion.invoke(driver);
    }
    
    public static final class Schema implements Provider {
        
        public Schema() {
            super();
        }
        
        @java.lang.Override
        @org.jetbrains.annotations.NotNull
        public java.lang.Object get() {
            return Database.Companion.getSchema();
        }
    }
}
