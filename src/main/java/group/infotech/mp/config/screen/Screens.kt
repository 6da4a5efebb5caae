package group.infotech.mp.config.screen

import group.infotech.mp.config.dictionary.Dictionary
import group.infotech.mp.context.MpContext

import kotlinx.coroutines.flow.Flow

/**
 * The receiver every config screen is written against: its lists, icons, states, queries, elements and functions,
 * the dictionary, and the screen's own context row.
 */
public interface Screens : Lists, Graphics, States, Queries, Elements, Functions {
    public val dictionary: Dictionary

    /** The screen query's row (with the screen's calculations): its updates and its current value. */
    public fun screenContext(): Pair<Flow<MpContext>, MpContext>

    /** The screen config's `initFunction`, run once when the screen starts. */
    public fun initFunction(): ExecutableFunction?
}
