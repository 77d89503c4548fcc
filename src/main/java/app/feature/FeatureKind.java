/*
 * Lists three feature kinds, each holding a private string code, "0" to "2" in declaration order;
 * $ENTRIES and Companion are created once during enum initialization, after the constants exist.
 */
package app.feature;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FeatureKind {
    
    FEATURE_SUMMARY("0"), 
    FEATURE_DESCRIPTION_WEB("1"), 
    FEATURE_DESCRIPTION_DETAIL("2");
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final FeatureCompanion Companion = new FeatureCompanion();
    @NotNull
    private final String value;
    
    FeatureKind(String value) {
        this.value = value;
    }
}
