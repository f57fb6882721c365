// Stand-in for the SVGA animation library's parsed animation (its obfuscated name): holds nothing.
package d.p.a

class k_2
