/*
 * Per-instance request defaults: a header builder, exposed through HeaderHolder, a URL builder and
 * an attributes container. Each one is created with the instance and changed in place.
 */
package app.plugin;

import http.HeaderHolder;
import http.HeaderMapBuilder;
import http.UrlBuilder;
import storage.params.ApplicationPlugin;

public final class HttpClientConfig implements HeaderHolder {
	public final HeaderMapBuilder headers = new HeaderMapBuilder(6);
	public final UrlBuilder url = new UrlBuilder();
	public final ApplicationPlugin attributes = new ApplicationPlugin();

	@Override
	public final HeaderMapBuilder getHeaders() {
		return this.headers;
	}
}
