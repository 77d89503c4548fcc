// The composer under another decompiled name (app.runtime.GroupComposer): runtime.snapshot.Composer's members; every instance is a runtime.snapshot.ComposerImpl.
package app.runtime;

public interface GroupComposer extends runtime.snapshot.Composer {
}
