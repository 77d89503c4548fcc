/*
 * Holds two mutable lists, one for request interceptors and one for response interceptors, and an
 * enabled flag that starts as true.
 */
package app.plugin;

import java.util.ArrayList;

public final class InterceptorLists {
	public final ArrayList requestInterceptors = new ArrayList();
	public final ArrayList responseInterceptors = new ArrayList();
	public boolean enabled = true;
}
