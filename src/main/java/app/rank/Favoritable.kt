package app.rank

/** What the user can mark as a favourite. */
interface Favoritable {
    var isFavorite: Boolean
}
