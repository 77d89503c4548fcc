// metrics.FrameMetricsListener: the platform's Window.OnFrameMetricsAvailableListener under its renamed name.
package metrics

typealias FrameMetricsListener = android.view.Window.OnFrameMetricsAvailableListener
