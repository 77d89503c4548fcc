// The composer under another decompiled name (runtime.snapshot.SnapshotComposer): runtime.snapshot.Composer's members; every instance is a runtime.snapshot.ComposerImpl.
package runtime.snapshot;

public interface SnapshotComposer extends runtime.snapshot.Composer {
}
