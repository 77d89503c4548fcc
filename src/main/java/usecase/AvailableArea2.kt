package usecase

import repository.MemoRepository
import zallato.`fun`.myroute.entity.Memo

/**
 * Tells whether a memo is one of the official memos (assets/official_memo.json): the same url.
 * The official urls are read once.
 */
class AvailableArea2(private val memoRepository: MemoRepository) {

    private var officialUrls: Set<String>? = null

    suspend operator fun invoke(memo: Memo): Boolean {
        val url = memo.url ?: return false
        val urls = officialUrls ?: memoRepository.loadOfficialMemos().map { it.url }.toSet().also { officialUrls = it }
        return url in urls
    }
}
