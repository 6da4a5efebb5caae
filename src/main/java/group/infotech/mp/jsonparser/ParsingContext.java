/*
 * Bundles everything one parsing pass needs into a single holder: a schema of Table objects keyed
 * by string, a callback that takes a string, a map from string keys to string lists, the database,
 * the SQL builder, a table name and the response type. Every field is final and set once in the
 * constructor, so a different table or schema means a new context. Fields are public and also
 * exposed through getters, and both return the same references.
 */
package group.infotech.mp.jsonparser;

import group.infotech.mp.config.ConfigRequest;
import group.infotech.mp.config.table.SqlBuilder;
import group.infotech.mp.config.table.generator.Table;
import group.infotech.mp.db.MpDatabase;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParsingContext {
   public final Map<String, Table> schema;
   public final Function1<String, Unit> notifyTable;
   public final Map<String, List<String>> extractFields;
   public final MpDatabase db;
   public final SqlBuilder sqlBuilder;
   public final String table;
   public final ConfigRequest.ResponseType responseType;

   /**
    * Stores each argument by reference with no null checks or copies, so later changes to the
    * passed maps are visible through this context.
    */
   public ParsingContext(Map<String, Table> schema, Function1<String, Unit> notifyTable, Map<String, List<String>> extractFields, MpDatabase db, SqlBuilder sqlBuilder, String table, ConfigRequest.ResponseType responseType) {
      super();
      this.schema = schema;
      this.notifyTable = notifyTable;
      this.extractFields = extractFields;
      this.db = db;
      this.sqlBuilder = sqlBuilder;
      this.table = table;
      this.responseType = responseType;
   }

   public final Map<String, Table> getSchema() {
      return this.schema;
   }

   public final Function1<String, Unit> getNotifyTable() {
      return this.notifyTable;
   }

   public final Map<String, List<String>> getExtractFields() {
      return this.extractFields;
   }

   public final MpDatabase getDb() {
      return this.db;
   }

   public final SqlBuilder getSqlBuilder() {
      return this.sqlBuilder;
   }

   public final String getTable() {
      return this.table;
   }

   public final ConfigRequest.ResponseType getResponseType() {
      return this.responseType;
   }
}
