/*
 * Exception with a fixed message; the constructor's integer is never used.
 */
package zallato.`fun`.myroute.crasylytics.exception

class WalkthroughNoTermsException(i: Int) : Exception("WalkthroughNoTermsException", null) {
    constructor() : this(0)
}
