/*
 * Keeps the user's memos in an in-memory StateFlow and a local DAO, sending creates, updates and
 * deletes to a remote API first and changing local state only after that call returns. The
 * mutating methods rethrow ActionRequiredApiException and absorb any other exception, so failure
 * shows up as a null or false result or, for deleteMemo, nothing at all. The held list starts as
 * null, and currentMemos reads null as empty, so adding and filtering work before any load.
 * uploadMemo fetches memos from a second API and records the server's total in count. The
 * companion converts between Memo and the request and response types on both sides of the API.
 */
package repository

import com.google.firebase.perf.metrics.h_2
import com.google.gson.JsonSyntaxException
import java.util.Objects
import api.request.RouteSectionApi
import converter.asMemo
import memo.ConfirmationAction as OdekakeMemoDao
import app.ticket5.AddMemo
import app.ticket5.PaymentRecord
import app.ticket5.Place2
import app.ticket5.UpdateMemoDto
import zallato.`fun`.myroute.data.entity.memo.OfficialMemoJsonModel
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.entity.PlaceInfo
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import app.loader.DataLoader
import mapper.toEntity
import app.banner.MyCollectionMemoResponse
import app.remote.DetailMapper
import app.ticket8.ConfidentialInfoRepository

class MemoRepository(
    private val restApi: RouteSectionApi,
    private val myRouteApi: DetailMapper,
    private val confidentialInfoRepository: ConfidentialInfoRepository,
    private val odekakeMemoDao: OdekakeMemoDao,
    private val assetStore: DataLoader
) {

    /**
     * Null means nothing has been loaded yet or resetMemos has run, which observers can tell apart
     * from an empty list.
     */
    private val _memos = MutableStateFlow<List<Memo>?>(null)
    val memos: StateFlow<List<Memo>?> = _memos.asStateFlow()

    /**
     * Written only by uploadMemo from a server response; its catch path returns a zero total but
     * leaves this value alone.
     */
    private val _count = MutableStateFlow(0)
    val count: StateFlow<Int> = _count.asStateFlow()

    suspend fun saveMemo(
        memo: Memo,
        pickedUrls: List<String>
    ) : Memo? {

        // ログ出力
        Objects.toString(memo)
        h_2.D()

        // Stays null unless every step up to the DAO insert succeeds, so a null return tells the
        // caller the save failed.
        var result : Memo? = null

        try{
            val body = toUploadRequest(memo,pickedUrls)

            val response = restApi.addMemo(body)

            val savedMemo = toMemo(response)

            // The saved memo goes to the front; nothing here removes a held memo with the same id.
            val updated =
                listOf(savedMemo) + currentMemos()

            // The in-memory list changes before the DAO insert, so observers see the memo even if
            // the insert then throws and null is returned.
            _memos.value = updated

            withContext(Dispatchers.IO) {

                odekakeMemoDao.insertOfficial(savedMemo.toEntity())
            }

            result = savedMemo
        }

        catch (e: ActionRequiredApiException){

            // Only this exception type leaves the method; everything else is caught below.
            throw e
        }

        catch (e: Exception){

            e.toString()
            h_2.m()
        }

        Objects.toString(result)
        h_2.D()

        return result
    }


    /**
     * 受け取ったメモを既存メモと統合して保持し、DB にも保存する
     */
    suspend fun replaceAllMemos(list: List<Memo>) {
        // 受け取ったメモ + 既存メモを統合（同じ id は先に来たものを残す）
        val merged = list + currentMemos()
        // Because the incoming list comes first, distinctBy keeps the incoming copy of a shared
        // id, and the result is then ordered oldest first; incoming [a2] with held [a1, b] gives
        // [a2, a1, b], then [a2, b], then sorted by createdTime.
        val deduped = merged.distinctBy { it.id }.sortedBy { it.createdTime }
        _memos.value = deduped
        withContext(Dispatchers.IO) {
            odekakeMemoDao.replaceAll(list.map { it.toEntity() })
        }
    }

    /**
     * メモをクリアする
     */
    suspend fun resetMemos() {
        // Setting null rather than an empty list puts observers back into the not-loaded state.
        _memos.value = null
        withContext(Dispatchers.IO) {
            odekakeMemoDao.deleteAll()
        }
    }

    suspend fun deleteMemo(id: String) {
        try {
            // Local state changes only after this remote call returns, so a failed delete leaves
            // the list and the DAO untouched.
            restApi.joinCodes(id)
            val updated = currentMemos().filterNot { it.id == id }
            _memos.value = updated

            withContext(Dispatchers.IO) {
                odekakeMemoDao.deleteMemoById(id)
            }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            // The failure is absorbed, and because the method returns Unit the caller gets no
            // signal.
            h_2.k()
        }
    }

    suspend fun deleteMemos(target: ArrayList<Memo>): Boolean {
        return try {
            val ids = target.map { it.id }
            // All ids go to the API in one vararg call.
            restApi.joinCodes(*ids.toTypedArray())

            // Memos are matched here by Memo equality, while the DAO below deletes by id.
            val updated = currentMemos().filterNot { it in target }
            _memos.value = updated

            withContext(Dispatchers.IO) {
                odekakeMemoDao.deleteMemosByIds(ids)
            }
            // True only after the remote delete, the list update and the DAO delete have all
            // finished.
            true
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            h_2.m()
            false
        }
    }

    /**
     * assets の official_memo.json から公式メモを読み込む（先頭エリアのみ）
     */
    suspend fun loadOfficialMemos(): List<OfficialMemoJsonModel.OfficialMemoItem> {
        return try {
            // The cast is needed because fetch takes the target class but does not return that
            // type; only malformed JSON is turned into an empty list below, and other exceptions
            // propagate.
            val raw = assetStore.fetch(
                "official_memo.json",
                OfficialMemoJsonModel::class.java
            ) as OfficialMemoJsonModel

            // Only the first area's memoList is used; no areas or a null list gives an empty
            // result.
            raw.officialMemo.areaMemo
                .firstOrNull()
                ?.memoList
                ?: emptyList()

        } catch (e: JsonSyntaxException) {
            emptyList()
        }
    }



    internal fun currentMemos(): List<Memo> = memos.value ?: emptyList()

    /** Loads the user's memos from the server and merges them into the held ones; none loaded leaves them as they are. */
    suspend fun sync() {
        // A failed fetch also yields an empty memoInfo, so it leaves the held memos unchanged too.
        val loaded = uploadMemo().memoInfo
        if (loaded.isNotEmpty()) replaceAllMemos(loaded)
    }

    suspend fun uploadMemo(
        maxResults: String? = null,
        title: String? = null,
        url: String? = null,
        lat: String? = null,
        lng: String? = null,
        filename: String? = null
    ): MyCollectionMemoResponse {

        return try {
            val accessToken = confidentialInfoRepository.getCachedValue()

            // Arguments are positional in the order token, maxResults, lng, filename, title, url,
            // lat, which must match the called method's parameters rather than uploadMemo's own
            // order.
            val response = myRouteApi.getPaymentSummary(
                accessToken,
                maxResults,
                lng,
                filename,
                title,
                url,
                lat
            )

            // A missing total becomes 0 and is published to count before the response is built.
            val totalCount = response.totalCount?.toInt() ?: 0
            _count.value = totalCount

            MyCollectionMemoResponse(
                procCode = response.procCode,
                msg = response.msg ?: "",
                nextPageNo = response.nextPageNo ?: "",
                memoInfo = response.memoInfo.orEmpty().map { it.asMemo() },
                memoTotalCount = totalCount
            )

        } catch (e: ActionRequiredApiException) {
            throw e

        } catch (e: Exception) {
            // Positional fallback fields: procCode "000", no message, empty page number, no memos
            // and a zero total.
            MyCollectionMemoResponse(
                "000", null, "", emptyList(), 0
            )
        }
    }

    suspend fun updateMemo(
        oldMemo: Memo,
        newMemo: Memo
    ): Boolean {
        return try {
            val paymentId = oldMemo.id
            val body = buildUpdateRequest(new = newMemo, old = oldMemo)
            val response = restApi.updateMemo(paymentId, body)
            val updated = toMemo(response)
            // The updated memo moves to the front, replacing any held memo with the same id.
            val updatedList =
                listOf(updated) +
                        currentMemos().filterNot { it.id == updated.id }

            _memos.value = updatedList

            val entity = updated.toEntity()

            // Unlike the other DAO writes, this runs on the caller's dispatcher, not inside
            // withContext(Dispatchers.IO).
            odekakeMemoDao.insertOfficial(entity)

            true
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            h_2.m()
            false
        }
    }

    companion object {

        //Memo -> UpdateMemoDto
        fun buildUpdateRequest(
            new: Memo,
            old: Memo
        ): UpdateMemoDto {

            // Null when the old memo had no links; if the new memo has none, every old link is
            // deleted, otherwise only the dropped ones are. For example, old [a, b, c] with new
            // [b] gives [a, c], and new [] or null gives [a, b, c].
            val deleteImageLinks = old.imageLinks?.let { oldLinks ->
                val remain = new.imageLinks?.toSet() ?: emptySet()
                if (remain.isEmpty()) oldLinks.toList() else oldLinks.filter { it !in remain }
            }

            // An empty file list becomes null, so "no new images" is always sent as null rather
            // than as an empty list.
            val newFiles = new.imageFiles
                ?.map { it.absolutePath }
                ?.takeIf { it.isNotEmpty() }
                ?.let { ArrayList(it) }

            return UpdateMemoDto(
                title = new.title,
                url = new.url,
                note = new.notes,
                placeId = new.place?.placeId,
                lat = new.place?.lat,
                lng = new.place?.lng,
                address = new.place?.address,
                deleteImageUrls = deleteImageLinks,
                imageList = newFiles
            )
        }


        // Memo -> AddMemo
        private fun toUploadRequest(
            memo: Memo,
            pickedUrls: List<String>
        ): AddMemo =
            AddMemo(
                title = memo.title,
                url = memo.url,
                imageFiles = memo.imageFiles,
                notes = memo.notes,
                place = memo.place?.let {
                    // Each PlaceInfo field is copied across, with placeId becoming id.
                    Place2(
                        id = it.placeId,
                        name = it.name,
                        lat = it.lat,
                        lng = it.lng,
                        address = it.address,
                        tel = it.tel,
                        businessHour = it.businessHour,
                        facilityUrl = it.facilityUrl,
                        charge = it.charge,
                        holidayText = it.holidayText,
                        access = it.access
                    )
                },
                groupIdList = pickedUrls
            )

        // PaymentRecord -> Memo
        fun toMemo(payment: PaymentRecord): Memo {
            // The record's status supplies the place, so both spotId and place.placeId come from
            // it. imageFiles is always null here; only imageLinks are filled from the record.
            val placeDto = payment.status

            // The record's timestamps are converted with toInstant to fill createdTime and
            // updatedTime.
            return Memo(
                id = payment.id,
                title = payment.subtitle,
                notes = payment.description,
                imageLinks = payment.tags,
                imageFiles = null,
                spotId = placeDto?.id,
                createdTime = payment.createdTime.toInstant(),
                updatedTime = payment.updatedTime.toInstant(),
                place = placeDto?.let { placeDto -> PlaceInfo(
                    placeId = placeDto.id,
                    name = placeDto.name,
                    lat = placeDto.lat,
                    lng = placeDto.lng,
                    address = placeDto.address,
                    tel = placeDto.tel,
                    businessHour = placeDto.businessHour,
                    facilityUrl = placeDto.facilityUrl,
                    charge = placeDto.charge,
                    holidayText = placeDto.holidayText,
                    access = placeDto.access
                ) }
            )
        }

    }

}
