/*
 * Builds component definitions that provide LibraryVersion. One takes a fixed name and version;
 * the other passes the name and a VersionExtractor to an IndexedFactory and requires a Context. A
 * third helper wraps a Context in a ResourceHolder.
 */
package app.ui7;

import android.content.Context;
import app.builder.ComponentBuilder;
import app.component.ComponentDefinition;
import app.component.DependencySpec;
import app.dispatch.IndexedFactory;
import app.extract.VersionExtractor;
import app.gateway.ResourceHolder;
import app.support.CompositeCallback;
import app.version.LibraryVersion;

public abstract class MlComponents {
    public static ComponentDefinition registerLibrary(String name, String version) {
        LibraryVersion libraryWrapper = new LibraryVersion(name, version);
        ComponentBuilder builder = ComponentDefinition.builder(LibraryVersion.class);
        // The factory is a CompositeCallback that holds the prebuilt LibraryVersion, and this
        // definition declares no dependencies.
        builder.factory = new CompositeCallback(libraryWrapper, 9);
        return builder.build();
    }

    public static ComponentDefinition registerComponentWithContext(String name, VersionExtractor extractor) {
        ComponentBuilder builder = ComponentDefinition.builder(LibraryVersion.class);
        builder.add(DependencySpec.required(Context.class));
        // Unlike registerLibrary, no LibraryVersion is built here; the factory keeps the name and
        // extractor instead.
        builder.factory = new IndexedFactory(16, name, extractor);
        return builder.build();
    }

    public static ResourceHolder createContextHandler(Context context) {
        return new ResourceHolder(context);
    }
}
