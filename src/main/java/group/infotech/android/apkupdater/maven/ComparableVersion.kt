package group.infotech.android.apkupdater.maven

/**
 * A version string ordered the way Maven orders versions: numbers compare as numbers ("1.10" > "1.9"),
 * missing parts count as zero ("1.0" == "1"), and qualifiers rank alpha < beta < milestone < rc < snapshot
 * < release < sp, unknown ones after those in text order.
 */
class ComparableVersion(version: String) : Comparable<ComparableVersion> {

    // Numbers (Long) and qualifiers (String), split at '.', '-', '_' and at digit/letter changes.
    private val items: List<Any> = Regex("\\d+|[a-z]+").findAll(version.lowercase())
        .map { it.value.toLongOrNull() ?: it.value }
        .toList()

    override fun compareTo(other: ComparableVersion): Int {
        for (i in 0 until maxOf(items.size, other.items.size)) {
            val c = compareItems(items.getOrNull(i), other.items.getOrNull(i))
            if (c != 0) return c
        }
        return 0
    }

    override fun toString(): String = items.joinToString(".")

    private companion object {
        val qualifiers = listOf("alpha", "beta", "milestone", "rc", "snapshot", "", "sp")
        val aliases = mapOf("a" to "alpha", "b" to "beta", "m" to "milestone", "cr" to "rc", "ga" to "", "final" to "", "release" to "")

        fun compareItems(a: Any?, b: Any?): Int = when {
            a is Long && b is Long -> a.compareTo(b)
            a is Long -> if (b == null) a.compareTo(0L) else 1
            b is Long -> -compareItems(b, a)
            else -> compareQualifiers(a as String? ?: "", b as String? ?: "")
        }

        fun compareQualifiers(a: String, b: String): Int {
            val ra = rank(a)
            val rb = rank(b)
            return if (ra != rb) ra.compareTo(rb) else a.compareTo(b)
        }

        fun rank(q: String): Int = qualifiers.indexOf(aliases[q] ?: q).let { if (it < 0) qualifiers.size else it }
    }
}
