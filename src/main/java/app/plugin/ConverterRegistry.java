/*
 * Holds an insertion-ordered set and an insertion-ordered map, both empty at first and mutable
 * through the final fields, plus a charset fixed to UTF-8.
 */
package app.plugin;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.text.Charsets;

public final class ConverterRegistry {
	public final LinkedHashSet uniqueValues = new LinkedHashSet();
	public final LinkedHashMap mappings = new LinkedHashMap();
	public final Charset charset = Charsets.UTF_8;
}
