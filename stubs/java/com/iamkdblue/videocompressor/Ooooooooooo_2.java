// Stand-in for VideoCompressor (com.github.iamkdblue:VideoCompressor), which no registry here
// serves: the other name of VideoCompress some callers use, Ooooooooooo = compressVideo and
// Ooooooooooo_3 = CompressListener.
package com.iamkdblue.videocompressor;

public class Ooooooooooo_2 {
    private Ooooooooooo_2() {
    }

    public interface Ooooooooooo_3 extends VideoCompress.CompressListener {
    }

    public static void Ooooooooooo(String srcPath, String destPath, Ooooooooooo_3 listener) {
        VideoCompress.compressVideo(srcPath, destPath, listener);
    }
}
