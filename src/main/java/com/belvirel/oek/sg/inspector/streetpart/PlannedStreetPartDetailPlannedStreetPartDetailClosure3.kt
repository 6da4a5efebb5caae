/*
 * Singleton function object whose invocation always returns the constant 2.
 */
package com.belvirel.oek.sg.inspector.streetpart

object PlannedStreetPartDetailPlannedStreetPartDetailClosure3 : () -> Int {
    override fun invoke(): Int = 2
}
