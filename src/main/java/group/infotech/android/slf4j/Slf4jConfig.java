/*
 * Reads logging levels from the slf4j section of a Typesafe Config: a root level, plus a map from
 * logger name to settings for that logger. The constructors chain from Config to ConfigObject to
 * the field constructor.
 */
package group.infotech.android.slf4j;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigObject;
import com.typesafe.config.ConfigValue;

import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.event.Level;

public final class Slf4jConfig {
	@Nullable
	public final Level level;
	@NonNull
	public final Map<String, Logger> logger;

	@Nullable
	public final Level getLevel() {
		return this.level;
	}

	@NonNull
	public final Map<String, Logger> getLogger() {
		return this.logger;
	}

	public Slf4jConfig(@Nullable Level level, @NonNull Map<String, Logger> logger) {
		this.level = level;
		this.logger = logger;
	}

	public Slf4jConfig(@NonNull Config config) {
		this(config.getObject("slf4j"));
	}

	public Slf4jConfig(@NonNull ConfigObject config) {
		this(levelOf(config), loggersOf(config));
	}

	/**
	 * getEnum throws if level is missing or is not a Level name, so the root level is required
	 * even though the field is nullable.
	 */
	private static Level levelOf(@NonNull ConfigObject config) {
		Config c = config.toConfig();
		return (Level)c.getEnum(Level.class, "level");
	}

	@NonNull
	 private static Map<String, Logger> loggersOf(@NonNull ConfigObject config) {
		Config c = config.toConfig();
		ConfigObject loggers = c.getObject("logger");
		// LinkedHashMap keeps the loggers in the order entrySet yields them.
		Map<String, Logger> result = new LinkedHashMap<>(loggers.size());

		for(Map.Entry<String, ConfigValue> entry : loggers.entrySet()) {
			// Each entry under logger must be an object; a plain value such as a bare string fails
			// this cast with ClassCastException.
			result.put(entry.getKey(), new Logger((ConfigObject)entry.getValue()));
		}

		return result;
	}


	public static final class Logger {
		@Nullable
		public final Level level;

		@Nullable
		public final Level getLevel() {
			return this.level;
		}

		public Logger(@Nullable Level level) {
			this.level = level;
		}

		public Logger(@NonNull ConfigObject config) {
			// The level key is required for each logger too; getEnum throws when it is absent.
			this((Level)config.toConfig().getEnum(Level.class, "level"));
		}
	}
}
