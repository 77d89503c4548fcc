package app.category

/** A spot or content category, as the servers tag it ([tag] is its text in a comma-separated tag list). */
enum class CategoryTag(val tag: String) {
    EAT("eat"),
    SHOPPING("shopping"),
    PLAY("play"),
    WATCH("watch"),
    BEAUTY("beauty"),
    FEATURE("feature"),
    OTHER("other"),
    UNKNOWN("unknown"),
}
