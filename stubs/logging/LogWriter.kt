// logging.LogWriter: the HTTP client's message logger interface under a renamed name (write a message, flush), as
// facilitymap/MapSearchPresenter.kt implements it over an slf4j logger.
package logging

interface LogWriter {
    fun write(message: String)
    fun flush()
}
