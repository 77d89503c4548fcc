package remoteconfig

/**
 * Remote settings by key. The first read fetches the config once.
 */
interface RemoteConfigRepository {
    suspend fun fetchConfig()

    suspend fun getString(key: String): String
}
