/*
 * Keeps the screen stack in the database. createScreen inserts a row under an optional parent,
 * reads back the new id, then saves the descriptor's input and state through a
 * ScreenStateRepository created for that screen. The other methods turn screenStackQueries results
 * into Screen objects, or pass a screen's id to the delete queries.
 */
package group.infotech.mp.screen

class ScreenRepositoryImpl(
    val screenStateRepositoryFactory: ScreenStateRepository.Factory,
    val db: Database,
): ScreenRepository {
    override fun createScreen(screen: ScreenDescriptor, parent: Screen?): Screen {
        val code = screen.screenCode
        val input = screen.input
        val state = screen.state

        db.screenStackQueries.newScreen(
            parent_id = parent?.id,
            screen_code = code,
        )

        // SQLite's last_insert_rowid is per connection, so this must run right after newScreen on
        // the same connection, with no other insert in between.
        val id = db.screenStackQueries.last_insert_rowid().executeAsOne()
        val screenCreated = Screen(
            id = id,
            code = code,
        )

        // The state repository is created only after the id is known, because it is keyed by the
        // new Screen.
        screenStateRepositoryFactory.create(screenCreated).apply {
            @Suppress("UNCHECKED_CAST")
            setInput(input as Map<String, *>)
            @Suppress("UNCHECKED_CAST")
            setState(state as Map<String, *>)
        }

        return screenCreated
    }

    override fun getParent(of: Screen): Screen? {
        return db.screenStackQueries
            .getParent(of.id) { id, code -> Screen(id!!, code!!) }
            .executeAsOneOrNull()
    }

    override fun getParentHierarchy(of: Screen): List<Screen?> {
        return db.screenStackQueries
            .getParentHierarchy(of.id) { id, code -> Screen(id!!, code!!) }
            .executeAsList()
    }

    override fun getParentHierarchyCount(of: Screen): Long {
        return db
            .screenStackQueries
            .getParentHierarchyCount(of.id)
            .executeAsOne()
    }

    override fun deleteAll() {
        db.screenStackQueries.deleteAll()
    }

    override fun deleteHierarchyTopBottom(of: Screen) {
        db.screenStackQueries.deleteHierarchyTopBottom(of.id)
    }

}
