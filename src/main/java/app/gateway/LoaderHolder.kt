package app.gateway

/**
 * Holds the ad loader task whose result ResultWrapper's future source waits for.
 */
class LoaderHolder(@JvmField val loader: Any?)
