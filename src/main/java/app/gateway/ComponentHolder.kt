package app.gateway

/**
 * Two parts that a component hands out together: the view model keys and the view model
 * component builder.
 */
class ComponentHolder(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
)
