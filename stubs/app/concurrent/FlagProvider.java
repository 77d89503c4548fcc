// app.concurrent.FlagProvider: the measurement SDK's flag default under its renamed name; app.hilt.ext.UrlConnectionStack
// answers each of its flags' values through resolveFlag (its one member that the code calls).
package app.concurrent;

public interface FlagProvider {
    Object resolveFlag();
}
