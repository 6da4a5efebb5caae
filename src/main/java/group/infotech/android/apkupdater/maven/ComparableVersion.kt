package group.infotech.android.apkupdater.maven

/**
 * A version string ordered the way Maven orders versions: numbers compare as numbers ("1.10" > "1.9"),
 * missing parts count as zero ("1.0" == "1"), and qualifiers rank alpha < beta < milestone < rc < snapshot
 * < release < sp, unknown ones after those in text order.
 */
class ComparableVersion(version: String) : Comparable<ComparableVersion> {

    // Numbers (Long) and qualifiers (String), split at '.', '-', '_' and at digit/letter changes; zeros that end a
    // run of numbers and a trailing release qualifier are dropped ("1.0-sp1" is "1-sp1", "1.0.0-ga" is "1").
    private val items: List<Any> = mutableListOf<Any>().apply {
        Regex("\\d+|[a-z]+").findAll(version.lowercase()).forEach {
            val item = it.value.toLongOrNull() ?: it.value
            if (item is String) trimZeros()
            add(item)
        }
        trimZeros()
        if ((lastOrNull() as? String)?.let(::rank) == RELEASE) removeAt(lastIndex)
    }

    private fun MutableList<Any>.trimZeros() {
        while (lastOrNull() == 0L) removeAt(lastIndex)
    }

    override fun compareTo(other: ComparableVersion): Int {
        for (i in 0 until maxOf(items.size, other.items.size)) {
            val c = compareItems(items.getOrNull(i), other.items.getOrNull(i))
            if (c != 0) return c
        }
        return 0
    }

    private companion object {
        val qualifiers = listOf("alpha", "beta", "milestone", "rc", "snapshot", "", "sp")
        val RELEASE = qualifiers.indexOf("")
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
