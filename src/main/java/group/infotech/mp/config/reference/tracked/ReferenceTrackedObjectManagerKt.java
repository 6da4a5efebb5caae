/*
 * Formats a byte count with decimal, power-of-1000 unit prefixes. Counts below 1000 come out as,
 * for example, 999 B. Otherwise, exp is the floor of the logarithm in base 1000, computed as a
 * ratio of natural logarithms. For 1500 that gives exp 1, prefix K and 1500 / 1000 = 1.5,
 * formatted as 1.5 KB.
 */
package group.infotech.mp.config.reference.tracked;

import java.util.Arrays;

import kotlin.math.MathKt;

public abstract class ReferenceTrackedObjectManagerKt {
   public static final String readableByteCount(long bytes) {
      if (bytes < 1000L) {
         return bytes + " B";
      } else {
         Object[] args = new Object[2];
         double value = bytes;
         double log = MathKt.log(value, 2.718281828459045);
         double unit = 1000;
         // Power of 1000 that selects the unit prefix
         int exp = (int) (log / MathKt.log(unit, 2.718281828459045));
         char prefix = "KMGTPE".charAt(exp - 1);
         args[0] = value / Math.pow(unit, exp);
         args[1] = prefix;
         return String.format("%s %sB", Arrays.copyOf(args, 2));
      }
   }
}
