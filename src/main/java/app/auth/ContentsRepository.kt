/*
 * Keeps a cached list of contents items loaded from the REST API and posts the user's selections
 * back to it. fetchContents fills contentsState. findNextContents and replaceContentsInCache read
 * that cache first and fetch only when it is null. Each call returns early when AppPrefs reports
 * no login. After a successful post, the submitted item replaces the cached entry with the same
 * contentsCode. ActionRequiredApiException reaches callers, while other exceptions become null or
 * false.
 */
package app.auth

import api.request.RouteSectionApi
import app.data.mapper.toContentsList
import app.prefs.AppPrefs
import app.select.ContentsSettingType
import zallato.`fun`.myroute.data.client.rest.request.PostContentsRequest
import zallato.`fun`.myroute.data.entity.account.contents.ContentsList
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import kotlinx.coroutines.flow.MutableStateFlow
import logging.PerfLogger

class ContentsRepository(private val restApi: RouteSectionApi) {

    /**
     * Null means not loaded yet, as opposed to a loaded empty list; a successful response with no
     * contents also sets it back to null.
     */
    val contentsState = MutableStateFlow<List<ContentsList>?>(null)


    suspend fun fetchContents(): List<ContentsList>? {
        if (!AppPrefs.isLoggedIn()) return null
        return try {
            val response = restApi.getContents()
            if (response.isSuccessful) {
                val list = response.contents
                    ?.map { dto -> dto.toContentsList() }
                contentsState.value = list
                list
            } else {
                null
            }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            PerfLogger.logger.m(e.toString())
            null
        }
    }

    /**
     * Returns the contents item whose "90" detail is selected and that follows the
     * item of the type stored under CONTENTS_SKIP; falls back to the first such item.
     */
    suspend fun findNextContents(): ContentsList? {
        if (!AppPrefs.isLoggedIn()) return null
        val contents = contentsState.value ?: fetchContents() ?: return null
        val prefs = AppPrefs.getSharedPreferences()
        // Only the first entry of the stored set is used, and updateContentsType writes a
        // one-element set; a name matching no enum entry gives a null skipType.
        val skipTypeName = prefs.getStringSet("CONTENTS_SKIP", emptySet())!!.firstOrNull()
        val skipType = skipTypeName?.let { name ->
            ContentsSettingType.entries.find { it.name == name }
        }
        val eligible = contents.filter { item ->
            item.contentsDetail.firstOrNull { it.code == "90" }?.selectedFlg == true
        }
        if (eligible.isEmpty()) return null
        if (skipType == null) return eligible.firstOrNull()
        // If skipType is not among the eligible items, index is -1 and nextIndex is 0, so the
        // first item is returned; if it is the last of 3 items, nextIndex 3 is out of range and
        // the result wraps to the first.
        val index = eligible.indexOfFirst { it.contentsType == skipType }
        val nextIndex = index + 1

        return when {
            nextIndex in 0 until eligible.size -> eligible[nextIndex]
            else -> eligible.firstOrNull()
        }
    }

    suspend fun submitSelectedContent(contentsList: ContentsList): Boolean {
        if (!AppPrefs.isLoggedIn()) return false
        return try {
            // Throws NoSuchElementException when no detail is selected; the general catch turns
            // that into false.
            val selectedDetail = contentsList.contentsDetail.first { it.selectedFlg }
            val code = selectedDetail.code
            val response = restApi.postContents(
                PostContentsRequest(
                    contentsDetail = listOf(
                        PostContentsRequest.ContentsDetail(
                            code = contentsList.contentsCode,
                            value = code,
                        )
                    )
                )
            )
            if (response.isSuccessful) {
                replaceContentsInCache(contentsList)
                true
            } else {
                false
            }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }
    suspend fun submitSelectedCodes(contentsList: ContentsList): Boolean {
        if (!AppPrefs.isLoggedIn()) return false
        return try {
            // Example: selected codes "10" and "20" are joined with the default ", " separator
            // into "10, 20"; with none selected, "90" is sent instead.
            val codes = contentsList.contentsDetail.filter { it.selectedFlg }
                .map { it.code }
                .joinToString { it }
                .ifEmpty { "90" }
            val response = restApi.postContents(
                PostContentsRequest(
                    contentsDetail = listOf(
                        PostContentsRequest.ContentsDetail(
                            code = contentsList.contentsCode,
                            value = codes,
                        )
                    )
                )
            )

            if (response.isSuccessful) {
                replaceContentsInCache(contentsList)
                true
            } else {
                false
            }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }

    /** Stores the type of the contents just passed over as CONTENTS_SKIP, which findNextContents reads. */
    suspend fun updateContentsType(contentsType: ContentsSettingType) {
        AppPrefs.setContentsSkip(setOf(contentsType.name))
    }

    suspend fun replaceContentsInCache(contentsList: ContentsList) {
        // With no cache and a failed fetch, nothing is stored.
        val current = contentsState.value ?: fetchContents() ?: return
        val updated = current.toMutableList()
        // Entries are matched by contentsCode only, so all other fields of the cached item are
        // replaced by the submitted one.
        val index = updated.indexOfFirst { it.contentsCode == contentsList.contentsCode }
        updated[index] = contentsList
        contentsState.value = updated
    }


}
