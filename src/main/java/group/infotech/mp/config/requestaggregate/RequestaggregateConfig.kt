/*
 * Flattens a node forest into a lazy pre-order sequence, where each node precedes its descendants
 * and null children count as leaves.
 */
package group.infotech.mp.config.requestaggregate

import kotlin.sequences.Sequence

fun List<ConfigRequestaggregateNode>.allChildrenRecursive() = this.asSequence().flatMap { it.childrenRecursive() }

fun ConfigRequestaggregateNode.childrenRecursive(): Sequence<ConfigRequestaggregateNode> = sequenceOf(this) +
        (children?.asSequence()?.flatMap { it.childrenRecursive() } ?: sequenceOf())
