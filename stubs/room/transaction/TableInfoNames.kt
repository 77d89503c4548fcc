// room.transaction: Room's TableInfo (FailureDetail), TableInfo.ForeignKey (Alignment) and TableInfo.Column
// (AccountTypeRepository, built as (primary key position, name, type, default value, not null, created from)).
package room.transaction

import androidx.room.util.TableInfo

typealias FailureDetail = TableInfo
typealias Alignment = TableInfo.ForeignKey
typealias AccountTypeRepository = TableInfo.Column

fun AccountTypeRepository(
    primaryKeyPosition: Int,
    name: String,
    type: String,
    defaultValue: String?,
    notNull: Boolean,
    createdFrom: Int,
) = TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
