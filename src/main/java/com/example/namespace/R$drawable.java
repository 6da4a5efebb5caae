/*
 * Holds the single integer drawable resource ID that this namespace defines.
 */
package com.example.namespace;

public abstract class R$drawable {
    public static int location_puck = 2131099712;
}
