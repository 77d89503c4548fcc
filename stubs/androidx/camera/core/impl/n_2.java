// androidx.camera.core.impl.n_2: a CameraX class under its renamed name, the owner that app.hilt.ext.UrlConnectionStack's
// second constructor takes and ignores; nothing builds or reads one, so it has no member.
package androidx.camera.core.impl;

public final class n_2 {
}
