package chatkit.player.option

enum class LatencyMode { LOW_LATENCY, NORMAL }

/** How a live stream is played. */
class LiveOption {
    var useHardwareDecode = true
    var enableLog = false
    var latencyMode = LatencyMode.NORMAL
    var mute = false
}
