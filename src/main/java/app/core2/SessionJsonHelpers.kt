/*
 * Lazily gets a shared session repository from the default Firebase app and refreshes it when it
 * reports it should, and reads any JSON value from a reader into plain maps, lists and scalars.
 */
package app.core2

import app.json.JsonReader
import app.session.SharedSessionComponent
import app.session.SharedSessionRepository
import com.google.firebase.Firebase
import com.google.firebase.app
import java.util.ArrayList
import java.util.LinkedHashMap

internal lateinit var sharedSessionRepository: SharedSessionRepository

internal fun initSharedSession() {
    // Any Exception from lookup or refresh is caught here, so callers go on even if the repository
    // stays uninitialized.
    try {
        // The repository is looked up only on the first successful call and is reused after that.
        if (!::sharedSessionRepository.isInitialized) {
            sharedSessionRepository = Firebase.app
                .get(SharedSessionComponent::class.java)
                .sharedSessionRepository
        }

        if (sharedSessionRepository.shouldRefresh) {
            sharedSessionRepository.refresh()
        }
    } catch (e: Exception) {
        // ignored
    }
}

fun JsonReader.readJsonValue(): Any? {
    return when (val token = peek()) {
        // Tries the narrowest type first: 42 reads as Int, 3000000000 overflows Int and reads as
        // Long, 1.5 reads as Double, and anything left falls back to the number's text.
        com.apollographql.apollo3.api.json.JsonReader.Token.NUMBER, com.apollographql.apollo3.api.json.JsonReader.Token.LONG -> try {
            nextInt()
        } catch (e: Exception) {
            try {
                nextLong()
            } catch (e: Exception) {
                try {
                    nextDouble()
                } catch (e: Exception) {
                    nextNumberAsString()
                }
            }
        }
        com.apollographql.apollo3.api.json.JsonReader.Token.BOOLEAN -> nextBoolean()
        com.apollographql.apollo3.api.json.JsonReader.Token.STRING -> nextString()
        com.apollographql.apollo3.api.json.JsonReader.Token.NULL -> {
            skipValue()
            null
        }
        com.apollographql.apollo3.api.json.JsonReader.Token.BEGIN_OBJECT -> {
            beginObject()
            val map = LinkedHashMap<String, Any?>()
            while (hasNext()) {
                // Keys keep insertion order, and a repeated key overwrites the earlier value.
                map += nextName() to readJsonValue()
            }
            endObject()
            map
        }
        com.apollographql.apollo3.api.json.JsonReader.Token.BEGIN_ARRAY -> {
            beginArray()
            val list = ArrayList<Any?>()
            while (hasNext()) {
                list += readJsonValue()
            }
            endArray()
            list
        }
        else -> error("unknown token $token")
    }
}
