package net.fenverel.fenverel.views.adapters.recycler

/**
 * The grid settings named by AlbumPhotosRVA's layout properties; only the values it uses.
 */
class GlobalValues {
    companion object {
        enum class LayoutsByColumnsCount { RIGHT }

        enum class AlbumItemsLayoutType { REGULAR }
    }
}
