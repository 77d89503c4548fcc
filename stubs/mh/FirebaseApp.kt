// Stand-in for the Firebase app under its renamed name mh.FirebaseApp (no Firebase project here): it holds the application context, handed to it at start by its provider, as Firebase's own is.
package mh

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

class FirebaseApp private constructor(val applicationContext: Context) {
    /** Nothing here deletes the app. */
    fun checkNotDeleted() {}

    companion object {
        @Volatile
        private var instance: FirebaseApp? = null

        @JvmStatic
        fun getInstance(): FirebaseApp =
            instance ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process")

        internal fun initialize(context: Context) {
            instance = FirebaseApp(context.applicationContext)
        }
    }
}

/** Starts the Firebase app when the process starts, before the Application's onCreate. */
class FirebaseInitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        FirebaseApp.initialize(context!!)
        return false
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}
