// The composer under another decompiled name (app.runtime.Composer): runtime.snapshot.Composer's members; every instance is a runtime.snapshot.ComposerImpl.
package app.runtime;

public interface Composer extends runtime.snapshot.Composer {
}
