/*
 * Keeps session values encrypted in a preferences DataStore and reads them back. Every read goes
 * through fetchWithTimeout or fetchAltWithTimeout, which take the first value produced by
 * collecting the store through a ValueTransformer for one key, and yield "" after 3 seconds or
 * when nothing is emitted. Every write encrypts its input with the Cryptography dependency and
 * edits the store through a SecurePayloadWriter built with a number from 1 to 7, a different one
 * per method. The token is also held in memoryToken, which getCachedValue fills and saveToken and
 * refresh reset. The ID history is a JSON array of strings that pinUserIdFirst rewrites.
 */
package app.ticket8

import androidx.camera.core.impl.e_2
import androidx.datastore.preferences.core.Preferences
import com.google.firebase.perf.metrics.h_2
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import zallato.myroute.shared.api.exception.TokenRefreshException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import app.memo.SecurePayloadWriter
import app.ticket.usage.ConfidentialInfoDataStore
import app.prefs.Cryptography
import app.ui8.UserIdentityTracker
import androidx.datastore.preferences.core.edit

typealias ConfidentialInfoManager = ConfidentialInfoRepository

class ConfidentialInfoRepository(
    val confidentialInfoDataStore: ConfidentialInfoDataStore,
    val cryptographyManager: Cryptography,
) {

    suspend fun loadAccessToken() =
        fetchWithTimeout(SessionKeys.guestIdKey)

    private val gson = Gson()

    suspend fun getInquiryIdAllHistory(): List<String> {
        val raw = fetchWithTimeout(SessionKeys.userIdHistoryKey)
        // A missing key, a timeout or a blank value all give an empty history, because the fetch
        // returns "" in each case.
        if (raw.isBlank()) {
            return emptyList()
        }

        return try {
            @Suppress("UNCHECKED_CAST")
            gson.fromJson(
                raw.reader(),
                TypeToken.get(object : TypeToken<ArrayList<String>>() {}.type)
            ) as ArrayList<String>? ?: emptyList()
        } catch (e: JsonSyntaxException) {
            // A history that cannot be parsed is logged and treated as empty.
            val keyName = SessionKeys.userIdHistoryKey.name
            h_2.j()
            emptyList()
        }
    }

    suspend fun loadRecentIds(count: Int): List<String> {
        val inquiryIds = getInquiryIdAllHistory()
        // count 5 with 3 stored IDs gives lastIndex 2 and takes 3; count 0 or an empty history
        // gives -1 and takes 0, and the coercion keeps take from receiving a negative count when
        // count is negative.
        val lastIndex = if (inquiryIds.size < count) inquiryIds.size - 1 else count - 1
        return inquiryIds.take((lastIndex + 1).coerceAtLeast(0))
    }

    /**
     * Volatile makes a write from one thread visible to the others, but with no lock two first
     * reads at once may both go to storage.
     */
    @Volatile
    var memoryToken: String? = null

    suspend fun getCachedValue(): String? {
        // An empty stored token is kept as null, so later calls read storage again, while this
        // call still returns "".
        return memoryToken ?: fetchWithTimeout(SessionKeys.tokenKey).also {
            memoryToken = it.ifEmpty { null }
        }
    }

    /** Drops the kept token and reads it from storage again (the account screen opens after a login may change it). */
    suspend fun refresh() {
        memoryToken = null
        getCachedValue()
    }

    suspend fun loadAccessKey() =
        fetchWithTimeout(SessionKeys.userIdKey)

    suspend fun valueFirst(key: ConfidentialKey) = fetchWithTimeout(key.key)

    /**
     * Catching the timeout means callers get "" instead of a cancellation; NoSuchElementException
     * comes from first() when the flow ends without emitting.
     */
    suspend fun fetchWithTimeout(key: Preferences.Key<String>): String {
        return try {
            withTimeout(3_000) {
                kotlinx.coroutines.flow.flow { emit(manageSecurely(key)) }.first()
            }
        } catch (e: TimeoutCancellationException) {
            ""
        } catch (e: NoSuchElementException) {
            ""
        }
    }

    /**
     * first() stops collecting the store's data after the first value the transformer emits.
     */
    private suspend fun manageSecurely(key: Preferences.Key<String>): String =
        kotlinx.coroutines.flow.flow { confidentialInfoDataStore.data.collect(ValueTransformer(this, key, this@ConfidentialInfoRepository, 0)) }.first()

    private suspend fun fetchAltWithTimeout(key: Preferences.Key<String>): String {
        return try {
            withTimeout(3_000) {
                kotlinx.coroutines.flow.flow { emit(manageSecurely(key)) }.first()
            }
        } catch (e: TimeoutCancellationException) {
            ""
        } catch (e: NoSuchElementException) {
            ""
        }
    }

    suspend fun checkFlag(key: String): Boolean {
        val raw = fetchAltWithTimeout(SessionKeys.firstLoginKey(key))
        // Any value except "false" counts as set, so "true", "no" or an empty read give true.
        return raw.isEmpty() || raw != "false"
    }

    suspend fun storeKindOne(data: String) {
        val secured = cryptographyManager.encrypt(data)
        confidentialInfoDataStore.edit(SecurePayloadWriter(secured, null, 1))
    }

    suspend fun storeKindTwo(data: String) {
        val secured = cryptographyManager.encrypt(data)
        confidentialInfoDataStore.edit(SecurePayloadWriter(secured, null, 2))
    }

    suspend fun storeKindThree(data: String) {
        val secured = cryptographyManager.encrypt(data)
        confidentialInfoDataStore.edit(SecurePayloadWriter(secured, null, 3))
    }

    suspend fun pinUserIdFirst(userId: String) {
        // Left-pads to ten characters, e.g. "123" becomes "0000000123" (segment "00000", remainder
        // "00123"); an ID longer than ten keeps only its last ten characters.
        val formatted = "0000000000${userId}".substring(userId.length)
        val segment = formatted.substring(0, 5)
        val remainder = formatted.substring(5)
        val collectionId = e_2.k(remainder, segment)
        val current = getInquiryIdAllHistory()
        var position = 0

        val reordered = buildList {
            add(collectionId)
            // indexOf gives -1 for a new ID, so the list grows by one; an existing ID loses only
            // its first old copy, which moves it to the front.
            position = current.indexOf(collectionId)
            current.forEachIndexed { i, item ->
                if (i != position) add(item)
            }
        }

        val serialized = gson.toJson(reordered)
        val secured = cryptographyManager.encrypt(serialized)
        confidentialInfoDataStore.edit(SecurePayloadWriter(secured, null, 4))
    }

    suspend fun saveToken(token: String) {
        // The token is cached before encryption; an empty result clears it and throws before
        // anything is written.
        memoryToken = token.ifEmpty { null }
        val secured = cryptographyManager.encrypt(token)
        if (secured.isEmpty()) {
            memoryToken = null
            throw TokenRefreshException()
        }
        confidentialInfoDataStore.edit(SecurePayloadWriter(secured, null, 6))
    }

    suspend fun saveRefreshToken(refreshToken: String) {
        val secured = cryptographyManager.encrypt(refreshToken)
        confidentialInfoDataStore.edit(SecurePayloadWriter(secured, null, 5))
    }

    suspend fun removeValue(data: String) {
        val secured = cryptographyManager.encrypt(data)
        confidentialInfoDataStore.edit(SecurePayloadWriter(secured, null, 7))
        // The plain value, not the encrypted one, goes to the tracker, and only after the store
        // edit completes.
        UserIdentityTracker.getInstance().setUserId(data)
    }
}
