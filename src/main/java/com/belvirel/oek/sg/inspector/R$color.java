/*
 * Holds integer color resource IDs for status states such as ok, warning and error.
 */
package com.belvirel.oek.sg.inspector;

public abstract class R$color {
    public static int lo_no_light = 2130968609;
    public static int lo_non_no_light_defect = 2130968610;
    public static int lo_ok = 2130968611;
    public static int sg_error = 2130968622;
    public static int sg_light_warn = 2130968623;
    public static int sg_warn = 2130968624;
}
