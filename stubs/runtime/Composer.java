// The composer under another decompiled name (runtime.Composer): runtime.snapshot.Composer's members; every instance is a runtime.snapshot.ComposerImpl.
package runtime;

public interface Composer extends runtime.snapshot.Composer {
}
