package app.favorite.result

/**
 * A favorite update the server answered with procCode "103": nothing changed.
 */
object FavoriteIdle
