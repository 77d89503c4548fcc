// app.coroutine3.Category: the served RoomDatabase under the name that the database's DAO classes (QrTicketDao,
// ItemFlusher) take it by.
package app.coroutine3

typealias Category = androidx.room.RoomDatabase
