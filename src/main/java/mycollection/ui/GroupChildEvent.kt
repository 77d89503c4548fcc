package mycollection.ui

/** One-off events of the my-collection group screen. */
sealed interface GroupChildEvent
