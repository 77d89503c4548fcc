// room.transaction.AccountTypeRepository: builds Room's TableInfo.Column from (primary key position, name, type,
// default value, not null, created from).
package room.transaction

import androidx.room.util.TableInfo

fun AccountTypeRepository(
    primaryKeyPosition: Int,
    name: String,
    type: String,
    defaultValue: String?,
    notNull: Boolean,
    createdFrom: Int,
) = TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
