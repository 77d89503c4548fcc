// The composer under another decompiled name (app.runtime.UiComposer): runtime.snapshot.Composer's members; every instance is a runtime.snapshot.ComposerImpl.
package app.runtime;

public interface UiComposer extends runtime.snapshot.Composer {
}
