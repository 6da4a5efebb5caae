/*
 * libsqlite-simple: the native side of group.infotech.android.sqlite.jni (SQLiteSimple, SQLiteSimpleStatement,
 * SQLiteSimpleFastQuery) over the system's libsqlite3. Handles are sqlite3 / sqlite3_stmt pointers held in Java longs;
 * SQLite errors are thrown as SQLiteSimpleExceptionNative.
 */
#define _GNU_SOURCE
#include <dlfcn.h>
#include <jni.h>
#include <sqlite3.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define DB(h) ((sqlite3 *) (intptr_t) (h))
#define STMT(h) ((sqlite3_stmt *) (intptr_t) (h))
#define JNI(cls, name) JNICALL Java_group_infotech_android_sqlite_jni_##cls##_##name

static void throw_error(JNIEnv *env, const char *message, const char *detail) {
    char text[2048];
    snprintf(text, sizeof text, "%s: %s", message, detail ? detail : "");
    jclass cls = (*env)->FindClass(env, "group/infotech/android/sqlite/SQLiteSimpleExceptionNative");
    if (cls != NULL) (*env)->ThrowNew(env, cls, text);
}

static void throw_db(JNIEnv *env, sqlite3 *db, const char *detail) {
    throw_error(env, db ? sqlite3_errmsg(db) : "out of memory", detail);
}

static void check_bind(JNIEnv *env, sqlite3_stmt *stmt, int rc) {
    if (rc != SQLITE_OK) throw_db(env, sqlite3_db_handle(stmt), sqlite3_sql(stmt));
}

JNIEXPORT jlong JNI(SQLiteSimple, open)(JNIEnv *env, jclass cls, jstring path) {
    const char *file = (*env)->GetStringUTFChars(env, path, NULL);
    sqlite3 *db = NULL;
    int rc = sqlite3_open_v2(file, &db, SQLITE_OPEN_READWRITE | SQLITE_OPEN_CREATE | SQLITE_OPEN_FULLMUTEX, NULL);
    if (rc != SQLITE_OK) {
        throw_db(env, db, file);
        sqlite3_close(db);
        db = NULL;
    }
    (*env)->ReleaseStringUTFChars(env, path, file);
    return (jlong) (intptr_t) db;
}

JNIEXPORT void JNI(SQLiteSimple, close)(JNIEnv *env, jclass cls, jlong db) {
    if (sqlite3_close_v2(DB(db)) != SQLITE_OK) throw_db(env, DB(db), "close");
}

/* A bare file name is looked up beside this library, as Android's linker finds an app's libraries in its lib dir. */
JNIEXPORT void JNI(SQLiteSimple, loadExtension)(JNIEnv *env, jclass cls, jlong db, jstring path) {
    const char *name = (*env)->GetStringUTFChars(env, path, NULL);
    char file[4096];
    Dl_info self;
    if (strchr(name, '/') == NULL && dladdr((void *) &throw_error, &self) && self.dli_fname && strrchr(self.dli_fname, '/')) {
        snprintf(file, sizeof file, "%.*s/%s", (int) (strrchr(self.dli_fname, '/') - self.dli_fname), self.dli_fname, name);
    } else {
        snprintf(file, sizeof file, "%s", name);
    }
    char *error = NULL;
    sqlite3_db_config(DB(db), SQLITE_DBCONFIG_ENABLE_LOAD_EXTENSION, 1, NULL);
    if (sqlite3_load_extension(DB(db), file, NULL, &error) != SQLITE_OK) throw_error(env, error ? error : "load_extension", file);
    sqlite3_free(error);
    (*env)->ReleaseStringUTFChars(env, path, name);
}

JNIEXPORT jlong JNI(SQLiteSimple, exec)(JNIEnv *env, jclass cls, jlong db, jstring sql) {
    const char *text = (*env)->GetStringUTFChars(env, sql, NULL);
    char *error = NULL;
    if (sqlite3_exec(DB(db), text, NULL, NULL, &error) != SQLITE_OK) throw_error(env, error ? error : "exec", text);
    sqlite3_free(error);
    (*env)->ReleaseStringUTFChars(env, sql, text);
    return sqlite3_changes(DB(db));
}

JNIEXPORT jlong JNI(SQLiteSimpleStatement, prepare)(JNIEnv *env, jclass cls, jlong db, jstring sql) {
    const jchar *text = (*env)->GetStringChars(env, sql, NULL);
    sqlite3_stmt *stmt = NULL;
    if (sqlite3_prepare16_v2(DB(db), text, (*env)->GetStringLength(env, sql) * 2, &stmt, NULL) != SQLITE_OK) {
        const char *utf = (*env)->GetStringUTFChars(env, sql, NULL);
        throw_db(env, DB(db), utf);
        (*env)->ReleaseStringUTFChars(env, sql, utf);
    }
    (*env)->ReleaseStringChars(env, sql, text);
    return (jlong) (intptr_t) stmt;
}

JNIEXPORT jint JNI(SQLiteSimpleStatement, parameterCount)(JNIEnv *env, jclass cls, jlong stmt) {
    return sqlite3_bind_parameter_count(STMT(stmt));
}

JNIEXPORT void JNI(SQLiteSimpleStatement, bindString)(JNIEnv *env, jclass cls, jlong stmt, jint index, jstring value) {
    const jchar *text = (*env)->GetStringChars(env, value, NULL);
    int rc = sqlite3_bind_text16(STMT(stmt), index, text, (*env)->GetStringLength(env, value) * 2, SQLITE_TRANSIENT);
    (*env)->ReleaseStringChars(env, value, text);
    check_bind(env, STMT(stmt), rc);
}

JNIEXPORT void JNI(SQLiteSimpleStatement, bindLong)(JNIEnv *env, jclass cls, jlong stmt, jint index, jlong value) {
    check_bind(env, STMT(stmt), sqlite3_bind_int64(STMT(stmt), index, value));
}

JNIEXPORT void JNI(SQLiteSimpleStatement, bindDouble)(JNIEnv *env, jclass cls, jlong stmt, jint index, jdouble value) {
    check_bind(env, STMT(stmt), sqlite3_bind_double(STMT(stmt), index, value));
}

JNIEXPORT void JNI(SQLiteSimpleStatement, bindBlob)(JNIEnv *env, jclass cls, jlong stmt, jint index, jbyteArray value) {
    jsize length = (*env)->GetArrayLength(env, value);
    jbyte *bytes = (*env)->GetByteArrayElements(env, value, NULL);
    /* a NULL pointer would bind NULL, not an empty blob */
    int rc = sqlite3_bind_blob(STMT(stmt), index, length ? (const void *) bytes : "", length, SQLITE_TRANSIENT);
    (*env)->ReleaseByteArrayElements(env, value, bytes, JNI_ABORT);
    check_bind(env, STMT(stmt), rc);
}

JNIEXPORT void JNI(SQLiteSimpleStatement, bindNull)(JNIEnv *env, jclass cls, jlong stmt, jint index) {
    check_bind(env, STMT(stmt), sqlite3_bind_null(STMT(stmt), index));
}

JNIEXPORT jint JNI(SQLiteSimpleStatement, columnCount)(JNIEnv *env, jclass cls, jlong stmt) {
    return sqlite3_column_count(STMT(stmt));
}

JNIEXPORT jstring JNI(SQLiteSimpleStatement, columnName)(JNIEnv *env, jclass cls, jlong stmt, jint index) {
    const jchar *name = sqlite3_column_name16(STMT(stmt), index);
    jsize length = 0;
    if (name == NULL) return NULL;
    while (name[length]) length++;
    return (*env)->NewString(env, name, length);
}

/* Runs the statement to its end, then resets it for the next binding. */
JNIEXPORT void JNI(SQLiteSimpleStatement, exec)(JNIEnv *env, jclass cls, jlong stmt) {
    int rc;
    while ((rc = sqlite3_step(STMT(stmt))) == SQLITE_ROW) {}
    if (rc != SQLITE_DONE) throw_db(env, sqlite3_db_handle(STMT(stmt)), sqlite3_sql(STMT(stmt)));
    sqlite3_reset(STMT(stmt));
}

JNIEXPORT void JNI(SQLiteSimpleStatement, finalize)(JNIEnv *env, jclass cls, jlong stmt) {
    sqlite3_finalize(STMT(stmt));
}

typedef struct {
    unsigned char *data;
    size_t size, capacity;
} buffer;

static int put(buffer *b, const void *bytes, size_t length) {
    if (b->size + length > b->capacity) {
        size_t capacity = b->capacity * 2 > b->size + length ? b->capacity * 2 : b->size + length;
        unsigned char *data = realloc(b->data, capacity);
        if (data == NULL) return 0;
        b->data = data;
        b->capacity = capacity;
    }
    memcpy(b->data + b->size, bytes, length);
    b->size += length;
    return 1;
}

static int put_le(buffer *b, uint64_t value, int bytes) {
    unsigned char le[8];
    for (int i = 0; i < bytes; i++) le[i] = (unsigned char) (value >> (8 * i));
    return put(b, le, bytes);
}

/*
 * All rows of the statement, in the layout SQLiteSimpleFastQueryKt.deserializeFastQueryData reads (little-endian):
 * int32 row count, int16 column count, then per value a type byte: 2 integer + int64, 64 integer 1, 32 integer 0,
 * 8 real + IEEE-754 bits, 1 text + int32 length + UTF-8, 16 blob + int32 length + bytes, 4 NULL.
 */
static int serialize(sqlite3_stmt *stmt, buffer *b, int *rc) {
    int columns = sqlite3_column_count(stmt);
    uint32_t rows = 0;
    if (!put_le(b, 0, 4) || !put_le(b, (uint64_t) columns, 2)) return 0;
    while ((*rc = sqlite3_step(stmt)) == SQLITE_ROW) {
        rows++;
        for (int i = 0; i < columns; i++) {
            int ok;
            switch (sqlite3_column_type(stmt, i)) {
                case SQLITE_INTEGER: {
                    sqlite3_int64 value = sqlite3_column_int64(stmt, i);
                    if (value == 1 || value == 0) ok = put_le(b, value ? 64 : 32, 1);
                    else ok = put_le(b, 2, 1) && put_le(b, (uint64_t) value, 8);
                    break;
                }
                case SQLITE_FLOAT: {
                    double value = sqlite3_column_double(stmt, i);
                    uint64_t bits;
                    memcpy(&bits, &value, 8);
                    ok = put_le(b, 8, 1) && put_le(b, bits, 8);
                    break;
                }
                case SQLITE_TEXT: {
                    const unsigned char *text = sqlite3_column_text(stmt, i);
                    int length = sqlite3_column_bytes(stmt, i);
                    ok = put_le(b, 1, 1) && put_le(b, (uint64_t) length, 4) && put(b, text, length);
                    break;
                }
                case SQLITE_BLOB: {
                    const void *blob = sqlite3_column_blob(stmt, i);
                    int length = sqlite3_column_bytes(stmt, i);
                    ok = put_le(b, 16, 1) && put_le(b, (uint64_t) length, 4) && put(b, blob, length);
                    break;
                }
                default:
                    ok = put_le(b, 4, 1);
            }
            if (!ok) return 0;
        }
    }
    for (int i = 0; i < 4; i++) b->data[i] = (unsigned char) (rows >> (8 * i));
    return 1;
}

JNIEXPORT jbyteArray JNI(SQLiteSimpleFastQuery, serializeFastQueryData)(JNIEnv *env, jclass cls, jlong stmt) {
    buffer b = {NULL, 0, 0};
    int rc = SQLITE_DONE;
    jbyteArray result = NULL;
    if (!serialize(STMT(stmt), &b, &rc)) {
        throw_error(env, "out of memory", sqlite3_sql(STMT(stmt)));
    } else if (rc != SQLITE_DONE) {
        throw_db(env, sqlite3_db_handle(STMT(stmt)), sqlite3_sql(STMT(stmt)));
    } else if ((result = (*env)->NewByteArray(env, (jsize) b.size)) != NULL) {
        (*env)->SetByteArrayRegion(env, result, 0, (jsize) b.size, (const jbyte *) b.data);
    }
    sqlite3_reset(STMT(stmt));
    free(b.data);
    return result;
}
