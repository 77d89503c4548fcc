/*
 * Keeps session secrets in a Preferences DataStore: the user ID, ID token and its expiry, refresh
 * token, guest credentials, per-user login flags and an inquiry ID history. Each value is
 * encrypted with the CryptographyManager before it is written and decrypted when it is read. Reads
 * go through a helper with a 3-second timeout that returns an empty string for I/O errors, missing
 * keys, a null decryption result or a timeout, so callers treat "" as absent. saveIdToken works
 * out the expiry from the token payload and stores it under its own key. The inquiry history is
 * one encrypted JSON array that addInquiryId rewrites with the newest ID first.
 */
package zallato.`fun`.myroute.data.repository

import crypto.CryptographyManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import inquiry.InquiryIdEncoder
import java.io.IOException
import java.util.ArrayList
import java.util.Base64
import zallato.`fun`.myroute.data.client.exceptions.TokenRefreshException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeout
import logging.Logger

/**
 * 秘匿情報リポジトリ
 */
class ConfidentialInfoRepository(
    private val confidentialInfoDataStore: DataStore<Preferences>,
    private val cryptographyManager: CryptographyManager
) {

    /**
     * Shared by the token payload parsing and the inquiry history JSON.
     */
    private val gson = Gson()
    /**
     * With a Map<String, Any?> target, Gson reads JSON numbers as Double, which is why
     * parseExpiryMillis casts exp to Double.
     */
    private val payloadType = object : TypeToken<Map<String, Any?>>() {}.type

    private fun parseExpiryMillis(idToken: String): Long {
        // Takes the second dot-separated segment, the JWT payload. A token with no dot makes this
        // index throw.
        val payload = idToken.split('.')[1]
        // JWT segments are base64url, so the URL-safe decoder is used rather than the basic one.
        val json = String(Base64.getUrlDecoder().decode(payload), Charsets.UTF_8)
        val map: Map<String, Any?> = gson.fromJson(json, payloadType)
        // A missing or non-numeric exp gives 0 rather than an exception. For example, 1700000000.0
        // becomes 1700000000, then 1700000000000 on the next line.
        val exp = (map["exp"] as? Double)?.toLong() ?: 0L
        // exp is in seconds, and the stored expiry is in milliseconds.
        return exp * 1000
    }

    /**
     * タイムアウト付きで暗号化値を復号して取得する。
     * - 読み取りタイムアウト: 3秒
     * - 値が未設定、復号結果が null、またはタイムアウトした場合は空文字を返す
     */
    suspend fun readValueWithTimeout(key: androidx.datastore.preferences.core.Preferences.Key<String>): String {
        // TimeoutCancellationException from withTimeout and NoSuchElementException from a flow
        // that ends without emitting both become "" below. Other exceptions reach the caller.
        return try {
            // The 3000 ms limit covers the whole first read, including decryption.
            withTimeout(3000L) {
                confidentialInfoDataStore.data
                    .catch { exception ->
                        if (exception is IOException) emit(emptyPreferences()) else throw exception
                    }
                    .map { prefs ->
                        val enc = prefs[key] ?: return@map ""
                        // 復号結果が null の場合は空文字へフォールバック
                        cryptographyManager.decrypt(enc) ?: ""
                    }
                    .first()
            }
        } catch (exception: TimeoutCancellationException) {
            ""
        } catch (exception: NoSuchElementException) {
            ""
        }
    }

    /**
     * タイムアウトや未設定の場合は空文字を返す。
     */
    private suspend fun readValueOrEmpty(key: Preferences.Key<String>): String {
        // Same logic as readValueWithTimeout. In this class only isLoggedIn calls it.
        return try {
            withTimeout(3000L) {
                confidentialInfoDataStore.data
                    .catch { exception ->
                        if (exception is IOException) emit(emptyPreferences()) else throw exception
                    }
                    .map { prefs ->
                        val enc = prefs[key] ?: return@map ""
                        cryptographyManager.decrypt(enc) ?: ""
                    }
                    .first()
            }
        } catch (exception: TimeoutCancellationException) {
            ""
        } catch (exception: NoSuchElementException) {
            ""
        }
    }

    /**
     * Each save encrypts first and then writes the ciphertext in its own edit transaction.
     */
    suspend fun saveUserId(userId: String) {
        val encryptedValue = cryptographyManager.encrypt(userId)
        confidentialInfoDataStore.edit { preferences ->
            preferences[PreferenceKeys.Keys.userId] = encryptedValue
        }
    }

    suspend fun clearAll() {
        // Removes seven keys. Per-user login flags and the inquiry history are left in place.
        confidentialInfoDataStore.edit { preferences ->
            preferences.remove(PreferenceKeys.Keys.idToken)
            preferences.remove(PreferenceKeys.Keys.expireDate)
            preferences.remove(PreferenceKeys.Keys.userId)
            preferences.remove(PreferenceKeys.Keys.guestId)
            preferences.remove(PreferenceKeys.Keys.guestToken)
            preferences.remove(PreferenceKeys.Keys.guestRefreshToken)
            preferences.remove(PreferenceKeys.Keys.refreshToken)
        }
    }

    /**
     * The guest getters return "" when nothing is stored.
     */
    suspend fun getGuestId(): String {
        return readValueWithTimeout(PreferenceKeys.Keys.guestId)
    }

    suspend fun getGuestRefreshToken(): String {
        return readValueWithTimeout(PreferenceKeys.Keys.guestRefreshToken)
    }

    suspend fun getGuestToken(): String {
        return readValueWithTimeout(PreferenceKeys.Keys.guestToken)
    }


    private suspend fun getInquiryIdHistory(): List<String> {
        // When no history is stored, text is "". Gson then yields null, and the cast throws the
        // NullPointerException caught below.
        val text = readValueWithTimeout(PreferenceKeys.Keys.inquiryIdHistory)
        return try {
            gson.fromJson<Any?>(text, object : TypeToken<ArrayList<String>>() {}.type) as ArrayList<String>
        } catch (error: JsonSyntaxException) {
            Logger.error(error,  PreferenceKeys.Keys.inquiryIdHistory.name)
            ArrayList()// パースに失敗した場合は空のリストを返す
        } catch (error: NullPointerException) {
            Logger.error(error,  PreferenceKeys.Keys.inquiryIdHistory.name)
            ArrayList()// inquiryIdHistoryが取得できない場合は空のリストを返す
        }
    }

    /**
     * 最近のお問い合わせID履歴を取得
     * @param inquiryCount 取得件数（最大値）
     */
    suspend fun getRecentInquiryIds(inquiryCount: Int): List<String> {
        val inquiryIdHistory = getInquiryIdHistory()
        // readCount is the last index to copy, min(size, inquiryCount) - 1. With size 5 and count
        // 3 it is 2. With size 2 and count 3 it is 1. With an empty history it is -1, so nothing
        // is copied.
        val readCount = if (inquiryIdHistory.size < inquiryCount) {
            inquiryIdHistory.size - 1
        } else {
            inquiryCount - 1
        }

        val inquiryIds= ArrayList<String>()
        // The range is inclusive, so 0..-1 is empty.
        for (i in 0 .. readCount){
            inquiryIds.add(inquiryIdHistory[i])
        }
        return inquiryIds

    }

    suspend fun getRefreshToken(): String {
        return readValueWithTimeout(PreferenceKeys.Keys.refreshToken)
    }

    suspend fun getExpireDate(): Long {
        // A missing or non-numeric stored value gives 0.
        return readValueWithTimeout(PreferenceKeys.Keys.expireDate).toLongOrNull() ?: 0
    }

    suspend fun getIdToken(): String {
        return readValueWithTimeout(PreferenceKeys.Keys.idToken)
    }

    suspend fun getUserId(): String {
        return readValueWithTimeout(PreferenceKeys.Keys.userId)
    }

    suspend fun isLoggedIn(userId: String): Boolean {
        val flag = readValueOrEmpty(PreferenceKeys.Keys.loginFlag(userId))
        // This is true unless the stored flag is exactly "false". A user with no flag counts as
        // logged in.
        return flag.isEmpty() || flag != "false"
    }

    /**
     * Writes "false" under the per-user key. clearAll does not remove it, so the flag outlives a
     * cleared session.
     */
    suspend fun markLoggedOut(userId: String) {
        val encryptedValue = cryptographyManager.encrypt("false")
        confidentialInfoDataStore.edit { preferences ->
            preferences[PreferenceKeys.Keys.loginFlag(userId)] = encryptedValue
        }
    }

    suspend fun saveGuestId(guestId: String) {
        val encryptedValue = cryptographyManager.encrypt(guestId)
        confidentialInfoDataStore.edit { preferences ->
            preferences[PreferenceKeys.Keys.guestId] = encryptedValue
        }
    }

    suspend fun saveGuestRefreshToken(guestRefreshToken: String) {
        val encryptedValue = cryptographyManager.encrypt(guestRefreshToken)
        confidentialInfoDataStore.edit { preferences ->
            preferences[PreferenceKeys.Keys.guestRefreshToken] = encryptedValue
        }
    }

    suspend fun saveGuestToken(guestToken: String) {
        val encryptedValue = cryptographyManager.encrypt(guestToken)
        confidentialInfoDataStore.edit { preferences ->
            preferences[PreferenceKeys.Keys.guestToken] = encryptedValue
        }
    }

    /**
     * ユーザーIDから生成したお問い合わせIDを履歴の先頭に追加
     */
    suspend fun addInquiryId(userId: String) {
        val newInquiryId = InquiryIdEncoder.encode(userId)
        val inquiryIdHistory: List<String> = getInquiryIdHistory()
        // The result is -1 when the ID is new, so the loop below skips nothing.
        val indexOfInquiryId = inquiryIdHistory.indexOf(newInquiryId)
        val orderedInquiryIds = ArrayList<String>()

        // リスト先頭に新しいお問い合わせIDを追加
        orderedInquiryIds.add(newInquiryId)

        // 既存のお問い合わせIDを追加 (保存済みの場合、移動するから重複しない)
        inquiryIdHistory.forEachIndexed { index, value ->
            if (index != indexOfInquiryId) {
                orderedInquiryIds.add(value)
            }
        }

        // お問い合わせID履歴(JSON形式)を更新
        val record = gson.toJson(orderedInquiryIds)
        // The whole list is serialised and encrypted again for every addition.
        val encryptedInquiryIdHistory = cryptographyManager.encrypt(record)
        confidentialInfoDataStore.edit { preferences ->
            preferences[PreferenceKeys.Keys.inquiryIdHistory] = encryptedInquiryIdHistory
        }
    }

    suspend fun saveRefreshToken(refreshToken: String) {
        val encryptedValue = cryptographyManager.encrypt(refreshToken)
        confidentialInfoDataStore.edit { preferences ->
            preferences[PreferenceKeys.Keys.refreshToken] = encryptedValue
        }
    }

    suspend fun saveIdToken(token: String) {
        val encryptedValue = cryptographyManager.encrypt(token)
        // An empty ciphertext aborts the save before either the token or the expiry is written.
        if (encryptedValue.isEmpty()) throw TokenRefreshException()
        confidentialInfoDataStore.edit { preferences ->
            preferences[PreferenceKeys.Keys.idToken] = encryptedValue
        }
        // IDトークンから有効期限を算出して更新
        val expiryEpochMillis = parseExpiryMillis(token)
        saveExpireDate(expiryEpochMillis)
    }

    private suspend fun saveExpireDate(expireDate: Long) {
        // Stored as a decimal string, which getExpireDate converts back with toLongOrNull.
        val encryptedValue = cryptographyManager.encrypt(expireDate.toString())
        confidentialInfoDataStore.edit { preferences ->
            preferences[PreferenceKeys.Keys.expireDate] = encryptedValue
        }
    }

    companion object
}
