/*
 * Supplies the factories for the date and time functions: date selection, date-time selection and
 * duration selection.
 */
package group.infotech.mp.functions.datetime;

import group.infotech.mp.config.function.FunctionFactory;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class DateTimeFunctionsModule {
    public static final DateTimeFunctionsModule INSTANCE = new DateTimeFunctionsModule();

    private DateTimeFunctionsModule() {
    }

    public final Set factories() {
        // Returns a new set with fresh factory objects on every call.
        return SetsKt.setOf(new FunctionFactory[]{new SelectDateFunction.Factory(), new SelectDateTimeFunction.Factory(), new SelectDurationFunctionImpl.Factory()});
    }
}
