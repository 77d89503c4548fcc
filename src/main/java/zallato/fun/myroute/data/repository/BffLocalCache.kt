/*
 * Stores a list of section info as JSON in one fixed file in the app's files directory and reads
 * it back. Both load and save run on Dispatchers.IO and share one Gson instance. Load returns null
 * when the file is missing or when reading or parsing throws, and logs the error. Save does not
 * catch, so its failures reach the caller.
 */
package zallato.`fun`.myroute.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import app.ui7.AppContextHolder as ApplicationContextProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import app.banner.SectionManageInfoList as SectionManageInfo

class BffLocalCache {

    companion object {
        private const val CACHE_DATA_FILE_NAME = "CACHE_BFF_OUTING_TOP.json"
    }

    private val gson = Gson()

    /**
     * The !! throws if the holder has no context; load turns that into null, while save throws it.
     */
    private fun resolveCacheFile(): File {
        return File(
            ApplicationContextProvider.getContext()!!.applicationContext.filesDir,
            CACHE_DATA_FILE_NAME
        )
    }

    /**
     * キャッシュデータを読み込む。ファイルが無い場合や失敗時は null を返す
     */
    suspend fun load(): List<SectionManageInfo>? {
        return withContext(Dispatchers.IO) {
            try {
                val file = resolveCacheFile()
                if (!file.exists()) {
                    return@withContext null
                }
                val outingTopJson = file.bufferedReader().use {
                    it.readText()
                }
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // SectionManageInfo items.
                val type = object : TypeToken<List<SectionManageInfo>>() {}.type
                val sectionList: List<SectionManageInfo> = gson.fromJson(outingTopJson, type)
                sectionList.map { it.copy() }
            } catch (e: Exception) {
                Logger.e(e)
                null
            }
        }
    }

    /**
     * キャッシュデータを保存する
     *
     * @param sections
     */
    suspend fun save(sections: List<SectionManageInfo>) {
        withContext(Dispatchers.IO) {
            val outingTopJson = gson.toJson(sections)
            // writer() truncates the file, so each save replaces the whole previous cache.
            resolveCacheFile().apply {
                writer().use { writer ->
                    writer.write(outingTopJson)
                }
            }
        }
    }
}
