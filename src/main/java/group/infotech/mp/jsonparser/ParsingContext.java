package group.infotech.mp.jsonparser;

import group.infotech.mp.config.ConfigRequest;
import group.infotech.mp.config.table.SqlBuilder;
import group.infotech.mp.db.MpDatabase;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ParsingContext {
   public final Map schema;
   public final Function1 notifyTable;
   public final Map extractFields;
   public final MpDatabase db;
   public final SqlBuilder sqlBuilder;
   public final String table;
   public final ConfigRequest.ResponseType responseType;

   public ParsingContext(Map schema, Function1 notifyTable, Map extractFields, MpDatabase db, SqlBuilder sqlBuilder, String table, ConfigRequest.ResponseType responseType) {
      super();
      this.schema = schema;
      this.notifyTable = notifyTable;
      this.extractFields = extractFields;
      this.db = db;
      this.sqlBuilder = sqlBuilder;
      this.table = table;
      this.responseType = responseType;
   }

   public final Map getSchema() {
      return this.schema;
   }

   public final Function1 getNotifyTable() {
      return this.notifyTable;
   }

   public final Map getExtractFields() {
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
