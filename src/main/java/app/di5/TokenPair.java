/*
 * Keeps a TokenStore and a NetworkConfig together; both are final and set in that order.
 */
package app.di5;

import app.startup2.NetworkConfig;
import app.ticket8.TokenStore;

public final class TokenPair {
	public final TokenStore key;
	public final NetworkConfig options;

	public TokenPair(TokenStore tokenStore, NetworkConfig networkConfig) {
		this.key = tokenStore;
		this.options = networkConfig;
	}
}
