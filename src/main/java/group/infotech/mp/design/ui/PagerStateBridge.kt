package group.infotech.mp.design.ui

/** The page position a tab indicator follows. */
interface PagerStateBridge {
    val currentPage: Int

    val currentPageOffset: Float
}
