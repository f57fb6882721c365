// Stand-in for the SVGA animation library's playback callback: onFinished, onStep(frame,
// percentage), onRepeat.
package com.opensource.svgaplayer

interface SVGACallback {
    fun onPause()
    fun onFinished()
    fun onStep(frame: Int, percentage: Double)
    fun onRepeat()
}
