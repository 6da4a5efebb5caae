/*
 * Invoking runs every registration action in list order; an empty list does nothing.
 */
package group.infotech.mp.map

class RegisterAllAction(private val register: List<() -> Unit>) : () -> Unit {
    override fun invoke() {
        register.forEach { it.invoke() }
    }
}
