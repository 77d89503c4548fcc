package content

/** How a section's web-view banner opens: [STAMP_RALLY] opens the stamp rally page instead of the common web view. */
enum class TransitionType(val value: String) {
    STAMP_RALLY("1"),
}
