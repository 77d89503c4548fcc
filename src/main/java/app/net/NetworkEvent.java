/*
 * Final subclass of LoadPassDetailContinuation that adds no members or behaviour.
 */
package app.net;

import app.core2.LoadPassDetailContinuation;

public final class NetworkEvent extends LoadPassDetailContinuation {
}
