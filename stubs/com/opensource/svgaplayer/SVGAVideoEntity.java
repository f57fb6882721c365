// Stand-in for the SVGA animation player: a decoded animation (the stand-in parser makes none).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
