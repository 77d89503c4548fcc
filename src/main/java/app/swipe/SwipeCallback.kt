package app.swipe

/** Called while a finger swipes across a contents page (the pager's auto-advance stops on it). */
typealias SwipeCallback = () -> Any?
