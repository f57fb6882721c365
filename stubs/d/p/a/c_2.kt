// Stand-in for the SVGA animation library's playback callback (its obfuscated name):
// a() finished, a(frame, percentage) step, b() repeat.
package d.p.a

interface c_2 {
    fun onPause()
    fun a()
    fun a(p0: Int, p1: Double)
    fun b()
}
