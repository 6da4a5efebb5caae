/*
 * Builds SearchScreen instances from providers of a SearchScreenManager, an error reporter and a
 * paging manager. get resolves all three on every call, so each screen gets whatever instances
 * those providers return at that moment. Because SearchScreenManager receives SearchScreen only as
 * a provider, resolving the manager here does not build another screen.
 */
package group.infotech.mp.functions.search

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.config.screen.list.paging.PagingManager
import group.infotech.mp.ui.UiErrorReporter

class SearchScreen_Factory(

    private val searchScreenManager: Provider<SearchScreenManager>,

    private val uiErrorReporter: Provider<UiErrorReporter>,

    private val pagingManager: Provider<PagingManager>,

    ) : Factory<SearchScreen> {

    override fun get() = newInstance(
        searchScreenManager = searchScreenManager.get(),
        uiErrorReporter = uiErrorReporter.get(),
        pagingManager = pagingManager.get()
    )

    companion object {

        // Only stores the providers; nothing is resolved until get is called.
        @JvmStatic
        fun create(
            searchScreenManager: Provider<SearchScreenManager>,
            uiErrorReporter: Provider<UiErrorReporter>,
            pagingManager: Provider<PagingManager>,
        ): SearchScreen_Factory = SearchScreen_Factory(
            searchScreenManager = searchScreenManager,
            uiErrorReporter = uiErrorReporter,
            pagingManager = pagingManager,
        )

        fun newInstance(
            searchScreenManager: SearchScreenManager,
            uiErrorReporter: UiErrorReporter,
            pagingManager: PagingManager,
        ) = SearchScreen(
            searchScreenManager = searchScreenManager,
            uiErrorReporter = uiErrorReporter,
            pagingManager = pagingManager
        )

    }

}
