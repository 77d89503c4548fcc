/*
 * Freezes a request view from an ExternalActionHost. The constructor takes the method and
 * attributes as they are and builds the URL and headers once from the host's builders. The getters
 * return those stored values, except getCoroutineContext, which always throws.
 */
package app.plugin;

import http.BuiltHeaders;
import http.HeaderMap;
import http.RequestModes;
import http.RequestUrl;
import kotlin.coroutines.CoroutineContext;
import request.ExternalActionHost;
import request.RequestView;
import storage.params.ApplicationPlugin;

public final class HttpRequestSnapshot implements RequestView {
	public final RequestModes method;
	public final RequestUrl url;
	public final ApplicationPlugin attributes;
	public final BuiltHeaders body;

	/**
	 * The URL and headers are built here, at construction, so what the snapshot holds is whatever
	 * the host's builders contained at that moment.
	 */
	public HttpRequestSnapshot(ExternalActionHost host) {
		this.method = host.method;
		this.url = host.url.build();
		this.attributes = host.attributes;
		// The field named body holds the built headers, and getBody returns them.
		this.body = host.headers.build();
	}

	@Override
	public final HeaderMap getBody() {
		return this.body;
	}

	@Override
	public final ApplicationPlugin getAttributes() {
		return this.attributes;
	}

	@Override
	public final RequestModes getMethod() {
		return this.method;
	}

	@Override
	public final RequestUrl getUrl() {
		return this.url;
	}

	/**
	 * A snapshot has no call attached, so asking it for a coroutine context always fails with
	 * IllegalStateException; callers must not rely on it.
	 */
	@Override
	public final CoroutineContext getCoroutineContext() {
		throw new IllegalStateException("Call is not initialized");
	}
}
