// The composer under another decompiled name (app.ui.runtime.UiComposer): runtime.snapshot.Composer's members; every instance is a runtime.snapshot.ComposerImpl.
package app.ui.runtime;

public interface UiComposer extends runtime.snapshot.Composer {
}
