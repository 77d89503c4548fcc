/*
 * Subclass of KarteException with the same two constructors, message optional.
 */
package io.karte.android

class KarteServerException : KarteException {

    constructor() {

    }

    constructor(message: String?) : super(message) {

    }
}
