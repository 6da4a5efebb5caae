/*
 * Collects, in visiting order, each visited node that the predicate accepts. The cast to T is
 * unchecked, so the predicate should accept only instances of T.
 */
package group.infotech.mp.config.query.system.query

class VisitorFilterIsInstance<T>(private val predicate: (Visitable) -> Boolean) : Visitor {
    private val accumulated = ArrayList<T>()

    fun result(): List<T> = accumulated

    @Suppress("UNCHECKED_CAST")
    override fun invoke(visitee: Visitable) {
        if (predicate(visitee)) {
            accumulated.add(visitee as T)
        }
    }
}
