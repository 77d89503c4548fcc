/*
 * Contract for a client plugin: getKey identifies it, configure takes a Function1 and returns a
 * configuration object, and install receives a configuration together with the HttpClient.
 */
package app.plugin;

import client.HttpClient;
import kotlin.jvm.functions.Function1;
import storage.params.ActionKey;

public abstract interface ClientPlugin {
	public abstract void install(Object configuration, HttpClient httpClient);

	public abstract Object configure(Function1 configure);

	public abstract ActionKey getKey();
}
