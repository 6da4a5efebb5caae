/*
 * Caches one value per property name. The delegate runs compute(name) on the first read of each
 * delegated property and returns the stored value from then on. rememberProperty keeps a single
 * such delegate across recompositions.
 */
package group.infotech.mp.config.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A delegate that computes its value from the delegated property's name once, and keeps it. */
public class CachingProperty<T>(private val compute: (String) -> T) : ReadOnlyProperty<Any?, T> {
    private val values = HashMap<String, T>()

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val name = property.name
        // containsKey is used rather than a null check, so a computed null is cached as well, and
        // compute runs only once per name.
        return if (values.containsKey(name)) values[name] as T else compute(name).also { values[name] = it }
    }
}

@Composable
public fun <T> rememberProperty(compute: (String) -> T): ReadOnlyProperty<Any?, T> =
    remember { CachingProperty(compute) }
