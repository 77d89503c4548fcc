package app.api.routing

/** The GraphQL endpoints that the network module builds one Apollo client each for (the keys of its client map). */
enum class CameraMoveEvent {
    NTIX,
    BFF,
    RDBS,
    COL,
    IVC,
    NESS,
}
