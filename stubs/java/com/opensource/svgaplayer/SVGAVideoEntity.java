// Stand-in for SVGAPlayer (com.github.yyued:SVGAPlayer-Android), which no registry here serves: the loaded animation file. There is
// no SVGA renderer here: the entity only carries the file's bytes.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final byte[] data;

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
