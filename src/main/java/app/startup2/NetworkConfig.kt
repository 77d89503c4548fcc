/*
 * Collects the debug flag, API version tag, language and every service endpoint a client connects
 * to.
 */
package app.startup2

/**
 * Only language has no default, so every construction must pass it; entryExitStatusEndPointUrl
 * uses a WebSocket scheme, unlike the other endpoints.
 */
data class NetworkConfig(
    val debug: Boolean = false,
    val apiVersion: String = "TransitApp:A:4.34.0",
    val language: String,
    val apiUrl: String = "https://api.transit.example/",
    val bffEndPointUrl: String = "https://api.transit.example/bff/graphql",
    val colEndPointUrl: String = "https://api.transit.example/col/graphql",
    val ntixEndPointUrl: String = "https://api.transit.example/ntix/graphql",
    val nessEndPointUrl: String = "https://api.transit.example/ness/graphql",
    val rdbsEndPointUrl: String = "https://api.transit.example/rdbs/graphql",
    val ivcEndPointUrl: String = "https://api.transit.example/ivc/graphql",
    val entryExitStatusEndPointUrl: String = "wss://ws.transit.example",
    val amazonCognitoApiUrl: String = "https://miles.prod.transit.example/",
)
