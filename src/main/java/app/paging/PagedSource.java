package app.paging;

import app.dispatch4.ComposableLambda;
import app.navigation3.NavEntry;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.w_2;

public interface PagedSource {
    Object getKey();
    ComposableLambda getContent();
    List getPages();
    List getHeaders();
    // Metadata taken from an entry of the pages list, or an empty map.
    default Map getMetadata() {
        NavEntry entry = (NavEntry)CollectionsKt.V(getPages());
        Map metadata = entry != null ? entry.metadata : null;
        // A missing entry and an entry with null metadata both take the fallback.
        return metadata != null ? metadata : w_2.f();
    }
}
