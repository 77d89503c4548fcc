package memo

import repository.MemoRepository
import zallato.`fun`.myroute.entity.Memo

/**
 * Saves the official memos (assets/official_memo.json, its first area) as the user's memos; the
 * walk-through runs it once the agreement is submitted.
 */
class OfficialMemoSaveUseCase(private val memoRepository: MemoRepository) {

    suspend fun execute() {
        for (item in memoRepository.loadOfficialMemos()) {
            memoRepository.saveMemo(Memo(title = item.title, url = item.url, notes = item.note), emptyList())
        }
    }
}
