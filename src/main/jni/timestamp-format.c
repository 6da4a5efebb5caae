/*
 * libtimestamp-format: the SQLite extension registered as "timestamp-format"
 * (group.infotech.mp.sqlite.extensions.sqlite_extension_functions_SqliteExtension). It adds the SQL function that
 * TimestampFormatComponent emits:
 *
 *   TIMESTAMP_FORMAT(operand, pattern[, timezone])
 *
 * operand: a timestamp in epoch milliseconds, as the app stores them; NULL gives NULL.
 * pattern: strftime(3) conversions, e.g. '%d.%m.%Y %H:%M'.
 * timezone: an offset from UTC, '[+|-]HH[:MM]' or 'Z' / 'UTC'; without it (or NULL), the device's local time.
 */
#define _GNU_SOURCE
#include <sqlite3ext.h>
SQLITE_EXTENSION_INIT1
#include <ctype.h>
#include <string.h>
#include <time.h>

static int parse_offset(const char *zone, long *seconds) {
    int sign, hours = 0, minutes = 0, digits = 0;
    if (strcmp(zone, "Z") == 0 || strcmp(zone, "UTC") == 0) {
        *seconds = 0;
        return 1;
    }
    if (*zone != '+' && *zone != '-') return 0;
    sign = *zone++ == '-' ? -1 : 1;
    for (; isdigit((unsigned char) *zone) && digits < 2; zone++, digits++) hours = hours * 10 + (*zone - '0');
    if (digits == 0) return 0;
    if (*zone == ':') zone++;
    if (*zone) {
        if (!isdigit((unsigned char) zone[0]) || !isdigit((unsigned char) zone[1]) || zone[2]) return 0;
        minutes = (zone[0] - '0') * 10 + (zone[1] - '0');
    }
    if (hours > 18 || minutes > 59) return 0;
    *seconds = sign * (hours * 3600L + minutes * 60L);
    return 1;
}

static void timestamp_format(sqlite3_context *context, int argc, sqlite3_value **argv) {
    if (sqlite3_value_type(argv[0]) == SQLITE_NULL || sqlite3_value_type(argv[1]) == SQLITE_NULL) {
        sqlite3_result_null(context);
        return;
    }
    const char *pattern = (const char *) sqlite3_value_text(argv[1]);
    sqlite3_int64 millis = sqlite3_value_int64(argv[0]);
    time_t time = (time_t) ((millis - (millis < 0 ? 999 : 0)) / 1000);
    struct tm tm;
    char text[512];
    if (argc == 3 && sqlite3_value_type(argv[2]) != SQLITE_NULL) {
        long offset;
        if (!parse_offset((const char *) sqlite3_value_text(argv[2]), &offset)) {
            sqlite3_result_error(context, "TIMESTAMP_FORMAT: timezone must be an offset such as +03:00", -1);
            return;
        }
        time += offset;
        gmtime_r(&time, &tm);
        tm.tm_gmtoff = offset;
        tm.tm_zone = "";
    } else {
        localtime_r(&time, &tm);
    }
    sqlite3_result_text(context, text, (int) strftime(text, sizeof text, pattern, &tm), SQLITE_TRANSIENT);
}

int sqlite3_timestampformat_init(sqlite3 *db, char **error, const sqlite3_api_routines *api) {
    SQLITE_EXTENSION_INIT2(api);
    int flags = SQLITE_UTF8 | SQLITE_DETERMINISTIC;
    int rc = sqlite3_create_function(db, "TIMESTAMP_FORMAT", 2, flags, NULL, timestamp_format, NULL, NULL);
    return rc == SQLITE_OK ? sqlite3_create_function(db, "TIMESTAMP_FORMAT", 3, flags, NULL, timestamp_format, NULL, NULL) : rc;
}
