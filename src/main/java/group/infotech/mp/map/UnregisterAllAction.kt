/*
 * Invoking runs every unregistration action in list order; an empty list does nothing.
 */
package group.infotech.mp.map

class UnregisterAllAction(private val unregister: List<() -> Unit>) : () -> Unit {
    override fun invoke() {
        unregister.forEach { it.invoke() }
    }
}
