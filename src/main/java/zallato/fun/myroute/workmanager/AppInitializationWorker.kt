/*
 * Background work that waits briefly for a cached confidential value, then gathers user data and
 * sends it through KarteAttributes. doWork runs waitForConfidentialInfo before initializeUser, so
 * the access key and token are read only after the wait ends, whether or not the value has
 * appeared. Exceptions inside initializeUser are caught there, so the work reports success.
 */
package zallato.`fun`.myroute.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.firebase.perf.metrics.h_2
import kotlinx.coroutines.delay
import permission.LocationPermission
import app.prefs.AppPrefs
import app.prefs.CacheHolder
import remoteconfig.RemoteConfigRepository
import app.analytics4.KarteAttributes
import app.ticket8.ConfidentialInfoManager
import app.ticket8.UserAttributeFetcher

/**
 * アプリの初期化処理を行うWorker
 */
class AppInitializationWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val userAttributeRepository: UserAttributeFetcher,
    private val confidentialInfoRepository: ConfidentialInfoManager
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // 機密情報の取得を待つ（最大10秒）
        waitForConfidentialInfo()

        // ユーザー属性の取得と送信
        initializeUser()

        // Success is returned even if the wait timed out or sending failed, so WorkManager does
        // not retry this work for those cases.
        return Result.success()
    }

    /**
     * 機密情報の取得完了を待つ
     * 1秒間隔で最大10回確認し、取得できなくても継続
     */
    suspend fun waitForConfidentialInfo() {
        // The counter starts at 10 and is checked after each one-second delay, so a value that
        // stays empty costs ten waits, about 10 seconds, before the loop gives up.
        var timeoutCount = 10
        // orEmpty turns a null cache into an empty string, so both null and blank values keep the
        // loop waiting.
        while (confidentialInfoRepository.getCachedValue().orEmpty().isBlank()) {
            --timeoutCount
            delay(1000L)

            if (timeoutCount <= 0) {
                break
            }
        }
    }

    /**
     * ユーザー属性を取得して送信
     * ログインしている場合はアクセスキーも送信
     */
    suspend fun initializeUser() {
        try {
            val allowLocationServiceUsePurpose = LocationPermission.from(appContext).isGranted()

            val presetOfficialMemo = remoteConfigRepository.getString("preset_official_memo")

            val mystationRegistrationInvitation =
                remoteConfigRepository.getString("mystation_registration_invitation")

            // If the fetch fails, null is passed to sendUserAttributes as the attribute, and the
            // send still goes ahead.
            val userAttribute = try {
                userAttributeRepository.fetchUserAttribute()
            } catch (e: Exception) {
                h_2.k()
                null // ユーザー属性の取得に失敗しても処理を継続
            }

            val lazyCache = CacheHolder.cache

            // The access key is sent as the user id only when the user is logged in, while the
            // attributes below are sent in either case.
            if (AppPrefs.isLoggedIn()) {
                KarteAttributes.sendUserId(confidentialInfoRepository.loadAccessKey())
            }

            KarteAttributes.sendUserAttributes(
                confidentialInfoRepository.loadAccessToken(),
                allowLocationServiceUsePurpose,
                presetOfficialMemo,
                mystationRegistrationInvitation,
                userAttribute
            )
        } catch (e: Exception) {
            h_2.k()
        }
    }
}
