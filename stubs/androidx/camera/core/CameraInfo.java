// Stand-in for CameraX's CameraInfo: the bound camera's information.
package androidx.camera.core;

public interface CameraInfo {
}
