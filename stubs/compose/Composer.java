// The composer under another decompiled name (compose.Composer): runtime.snapshot.Composer's members; every instance is a runtime.snapshot.ComposerImpl.
package compose;

public interface Composer extends runtime.snapshot.Composer {
}
