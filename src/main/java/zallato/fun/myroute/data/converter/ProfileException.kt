package zallato.`fun`.myroute.data.converter

/**
 * Extends Exception, so Java callers must declare or catch it.
 */
class ProfileException : Exception()
