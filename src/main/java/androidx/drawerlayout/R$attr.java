/*
 * Holds one static int constant, drawerLayoutStyle, in an abstract class that cannot be
 * instantiated directly.
 */
package androidx.drawerlayout;

public abstract class R$attr {
    public static int drawerLayoutStyle = 2130837534;
}
