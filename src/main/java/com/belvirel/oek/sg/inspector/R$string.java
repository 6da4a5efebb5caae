/*
 * Holds integer string resource IDs for messages about an invalid local time or time zone.
 */
package com.belvirel.oek.sg.inspector;

public abstract class R$string {
    public static int local_time_invalid_message = 2131558491;
    public static int local_time_invalid_title = 2131558492;
    public static int local_time_must_auto_message = 2131558493;
    public static int local_zone_invalid_message = 2131558494;
}
