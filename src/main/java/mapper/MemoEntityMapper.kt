package mapper

import zallato.`fun`.myroute.data.entity.memo.QuaneToEntity
import zallato.`fun`.myroute.entity.Memo

/** The memo table's row for a memo: its first image link, and its update time in epoch milliseconds. */
fun Memo.toEntity(): QuaneToEntity =
    QuaneToEntity(id, title, notes, imageLinks?.firstOrNull(), url, updatedTime.toEpochMilli())
