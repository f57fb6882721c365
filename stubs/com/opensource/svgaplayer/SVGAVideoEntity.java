// Stand-in for the SVGA animation player: a decoded animation; the stand-in parser makes an empty one.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
