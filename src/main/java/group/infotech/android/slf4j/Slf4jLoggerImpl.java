/*
 * SLF4J logger that filters calls by a fixed minimum level and hands each enabled call to the log
 * function as a SubstituteLoggingEvent. Each level method follows the same steps: check the
 * threshold, build an event through event(), set the message, formatting {} anchors with
 * MessageFormatter where arguments are given, set any throwable, then invoke log.
 * MarkerIgnoringBase handles markers by ignoring them.
 */
package group.infotech.android.slf4j;

import kotlin.jvm.functions.Function1;

import org.slf4j.Logger;
import org.slf4j.event.Level;
import org.slf4j.event.SubstituteLoggingEvent;
import org.slf4j.helpers.MarkerIgnoringBase;
import org.slf4j.helpers.MessageFormatter;

public final class Slf4jLoggerImpl extends MarkerIgnoringBase implements Logger {
	/**
	 * Must be non-null, since every level check calls level.toInt().
	 */
	public final Level level;
	public final String name;
	/**
	 * Receives each enabled event synchronously on the calling thread; its return value is
	 * ignored.
	 */
	public final Function1 log;

	public Slf4jLoggerImpl(Level level, String name, Function1 log) {
		this.level = level;
		this.name = name;
		this.log = log;
	}

	/**
	 * True only when the threshold is TRACE, because TRACE has the lowest toInt; for example, a
	 * DEBUG threshold (10) against TRACE (0) gives 10 <= 0, which is false.
	 */
	public boolean isTraceEnabled() {
		return level.toInt() <= Level.TRACE.toInt();
	}

	/**
	 * Plain-message overload: the string is used as is, with no placeholder formatting, so a
	 * literal {} stays in the text.
	 */
	public void trace(String message) {
		if(level.toInt() <= Level.TRACE.toInt()) {
			SubstituteLoggingEvent event = event(Level.TRACE);
			event.setMessage(message);
			log.invoke(event);
		}
	}

	/**
	 * Fills the first {} anchor with arg. Formatting happens only after the level check, so a
	 * disabled call never formats arg.
	 */
	public void trace(String message, Object arg) {
		if(level.toInt() <= Level.TRACE.toInt()) {
			SubstituteLoggingEvent event = event(Level.TRACE);
			event.setMessage(MessageFormatter.format(message, arg).getMessage());
			log.invoke(event);
		}
	}

	/**
	 * The two-argument form fills the first two {} anchors in order.
	 */
	public void trace(String message, Object arg0, Object arg1) {
		if(level.toInt() <= Level.TRACE.toInt()) {
			SubstituteLoggingEvent event = event(Level.TRACE);
			event.setMessage(MessageFormatter.format(message, arg0, arg1).getMessage());
			log.invoke(event);
		}
	}

	/**
	 * Varargs form: arrayFormat fills the anchors from args in order, and only the formatted text
	 * is set on the event.
	 */
	public void trace(String message, Object... args) {
		if(level.toInt() <= Level.TRACE.toInt()) {
			SubstituteLoggingEvent event = event(Level.TRACE);
			event.setMessage(MessageFormatter.arrayFormat(message, args).getMessage());
			log.invoke(event);
		}
	}

	/**
	 * Keeps the message as is and attaches the throwable to the event for the sink.
	 */
	public void trace(String message, Throwable throwable) {
		if(level.toInt() <= Level.TRACE.toInt()) {
			SubstituteLoggingEvent event = event(Level.TRACE);
			event.setMessage(message);
			event.setThrowable(throwable);
			log.invoke(event);
		}
	}

	/**
	 * Example: an INFO threshold (20) against DEBUG (10) gives 20 <= 10, which is false, so every
	 * debug overload does nothing.
	 */
	public boolean isDebugEnabled() {
		return level.toInt() <= Level.DEBUG.toInt();
	}

	/**
	 * Uses the same five overloads as trace, gated on DEBUG instead.
	 */
	public void debug(String message) {
		if(level.toInt() <= Level.DEBUG.toInt()) {
			SubstituteLoggingEvent event = event(Level.DEBUG);
			event.setMessage(message);
			log.invoke(event);
		}
	}

	public void debug(String message, Object arg) {
		if(level.toInt() <= Level.DEBUG.toInt()) {
			SubstituteLoggingEvent event = event(Level.DEBUG);
			event.setMessage(MessageFormatter.format(message, arg).getMessage());
			log.invoke(event);
		}
	}

	public void debug(String message, Object arg0, Object arg1) {
		if(level.toInt() <= Level.DEBUG.toInt()) {
			SubstituteLoggingEvent event = event(Level.DEBUG);
			event.setMessage(MessageFormatter.format(message, arg0, arg1).getMessage());
			log.invoke(event);
		}
	}

	public void debug(String message, Object... args) {
		if(level.toInt() <= Level.DEBUG.toInt()) {
			SubstituteLoggingEvent event = event(Level.DEBUG);
			event.setMessage(MessageFormatter.arrayFormat(message, args).getMessage());
			log.invoke(event);
		}
	}

	public void debug(String message, Throwable throwable) {
		if(level.toInt() <= Level.DEBUG.toInt()) {
			SubstituteLoggingEvent event = event(Level.DEBUG);
			event.setMessage(message);
			event.setThrowable(throwable);
			log.invoke(event);
		}
	}

	/**
	 * Enabled for a threshold of TRACE, DEBUG or INFO.
	 */
	public boolean isInfoEnabled() {
		return level.toInt() <= Level.INFO.toInt();
	}

	public void info(String message) {
		if(level.toInt() <= Level.INFO.toInt()) {
			SubstituteLoggingEvent event = event(Level.INFO);
			event.setMessage(message);
			log.invoke(event);
		}
	}

	public void info(String message, Object arg) {
		if(level.toInt() <= Level.INFO.toInt()) {
			SubstituteLoggingEvent event = event(Level.INFO);
			event.setMessage(MessageFormatter.format(message, arg).getMessage());
			log.invoke(event);
		}
	}

	public void info(String message, Object arg0, Object arg1) {
		if(level.toInt() <= Level.INFO.toInt()) {
			SubstituteLoggingEvent event = event(Level.INFO);
			event.setMessage(MessageFormatter.format(message, arg0, arg1).getMessage());
			log.invoke(event);
		}
	}

	public void info(String message, Object... args) {
		if(level.toInt() <= Level.INFO.toInt()) {
			SubstituteLoggingEvent event = event(Level.INFO);
			event.setMessage(MessageFormatter.arrayFormat(message, args).getMessage());
			log.invoke(event);
		}
	}

	public void info(String message, Throwable throwable) {
		if(level.toInt() <= Level.INFO.toInt()) {
			SubstituteLoggingEvent event = event(Level.INFO);
			event.setMessage(message);
			event.setThrowable(throwable);
			log.invoke(event);
		}
	}

	/**
	 * Example: a WARN threshold (30) against WARN (30) gives 30 <= 30, which is true; an ERROR
	 * threshold (40) gives false.
	 */
	public boolean isWarnEnabled() {
		return level.toInt() <= Level.WARN.toInt();
	}

	/**
	 * The warn and error overloads follow the same order of steps: check, build, fill, invoke.
	 */
	public void warn(String message) {
		if(level.toInt() <= Level.WARN.toInt()) {
			SubstituteLoggingEvent event = event(Level.WARN);
			event.setMessage(message);
			log.invoke(event);
		}
	}

	public void warn(String message, Object arg) {
		if(level.toInt() <= Level.WARN.toInt()) {
			SubstituteLoggingEvent event = event(Level.WARN);
			event.setMessage(MessageFormatter.format(message, arg).getMessage());
			log.invoke(event);
		}
	}

	public void warn(String message, Object arg0, Object arg1) {
		if(level.toInt() <= Level.WARN.toInt()) {
			SubstituteLoggingEvent event = event(Level.WARN);
			event.setMessage(MessageFormatter.format(message, arg0, arg1).getMessage());
			log.invoke(event);
		}
	}

	public void warn(String message, Object... args) {
		if(level.toInt() <= Level.WARN.toInt()) {
			SubstituteLoggingEvent event = event(Level.WARN);
			event.setMessage(MessageFormatter.arrayFormat(message, args).getMessage());
			log.invoke(event);
		}
	}

	public void warn(String message, Throwable throwable) {
		if(level.toInt() <= Level.WARN.toInt()) {
			SubstituteLoggingEvent event = event(Level.WARN);
			event.setMessage(message);
			event.setThrowable(throwable);
			log.invoke(event);
		}
	}

	/**
	 * ERROR has the highest toInt, so error output is on for every Level threshold.
	 */
	public boolean isErrorEnabled() {
		return level.toInt() <= Level.ERROR.toInt();
	}

	public void error(String message) {
		if(level.toInt() <= Level.ERROR.toInt()) {
			SubstituteLoggingEvent event = event(Level.ERROR);
			event.setMessage(message);
			log.invoke(event);
		}
	}

	public void error(String message, Object arg) {
		if(level.toInt() <= Level.ERROR.toInt()) {
			SubstituteLoggingEvent event = event(Level.ERROR);
			event.setMessage(MessageFormatter.format(message, arg).getMessage());
			log.invoke(event);
		}
	}

	public void error(String message, Object arg0, Object arg1) {
		if(level.toInt() <= Level.ERROR.toInt()) {
			SubstituteLoggingEvent event = event(Level.ERROR);
			event.setMessage(MessageFormatter.format(message, arg0, arg1).getMessage());
			log.invoke(event);
		}
	}

	public void error(String message, Object... args) {
		if(level.toInt() <= Level.ERROR.toInt()) {
			SubstituteLoggingEvent event = event(Level.ERROR);
			event.setMessage(MessageFormatter.arrayFormat(message, args).getMessage());
			log.invoke(event);
		}
	}

	public void error(String message, Throwable throwable) {
		if(level.toInt() <= Level.ERROR.toInt()) {
			SubstituteLoggingEvent event = event(Level.ERROR);
			event.setMessage(message);
			event.setThrowable(throwable);
			log.invoke(event);
		}
	}

	/**
	 * This name is copied into each event by event().
	 */
	public String getName() {
		return name;
	}

	/**
	 * Builds the shared part of an event: the current thread's name, the wall-clock time in
	 * milliseconds, this logger's name and the given level. Callers then add the message and any
	 * throwable. A new event is made for each call, so events are never shared between calls.
	 */
	public final SubstituteLoggingEvent event(Level level) {
		SubstituteLoggingEvent r = new SubstituteLoggingEvent();
		r.setThreadName(Thread.currentThread().getName());
		r.setTimeStamp(System.currentTimeMillis());
		r.setLoggerName(this.name);
		r.setLevel(level);
		return r;
	}
}
