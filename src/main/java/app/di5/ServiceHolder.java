/*
 * Holds one TokenStore, set at construction, in the final field service.
 */
package app.di5;

import app.ticket8.TokenStore;

public final class ServiceHolder {
	public final TokenStore service;

	public ServiceHolder(TokenStore tokenStore) {
		this.service = tokenStore;
	}
}
