package app.feature.summary

/** How the feature summary list lays out its items. */
enum class LayoutType {
    VERTICAL_LIST,
}
