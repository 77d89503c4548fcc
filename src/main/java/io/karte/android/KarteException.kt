/*
 * Open base exception, built with or without a message. KarteServerException extends it.
 */
package io.karte.android

open class KarteException : Exception {

    constructor() {

    }

    constructor(message: String?) : super(message) {

    }
}
