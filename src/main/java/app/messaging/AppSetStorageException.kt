// The app set ID store's failure to write its preferences (MultiTypeHolder.recordAppSetIdUsage and TaskDispatcher's app set kind throw it).
package app.messaging

class AppSetStorageException(message: String) : Exception(message)
