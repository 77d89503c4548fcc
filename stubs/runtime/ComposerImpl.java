// The composer under another decompiled name (runtime.ComposerImpl): runtime.snapshot.Composer's members; every instance is a runtime.snapshot.ComposerImpl.
package runtime;

public interface ComposerImpl extends runtime.snapshot.Composer {
}
