package zallato.`fun`.myroute.data.client.gmo.response

/**
 * Marker interface for response payloads
 */
interface Response
