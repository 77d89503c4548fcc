package listener

/** The title bar's one-tap-at-a-time click listener, under the name the outing settings screen imports: app.ui.actions.DebouncedClickListener. */
typealias SingleClickListener = app.ui.actions.DebouncedClickListener
