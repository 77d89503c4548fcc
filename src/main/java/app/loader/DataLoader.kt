/*
 * Parses the key string as JSON into the given class on the IO dispatcher, reusing one lazily
 * built Gson instance.
 */
package app.loader

import android.content.Context
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataLoader(private val context: Context) {
    private val lazyValue = lazy {
        Gson()
    }

    suspend fun fetch(key: String, type: Class<*>): Any {
        return withContext(Dispatchers.IO) {
            lazyValue.value.fromJson(key, type)
        }
    }
}
