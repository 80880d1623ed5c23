// Stand-in for SVGAPlayer (com.github.yyued:SVGAPlayer-Android), which no registry here serves: downloads an animation file on a
// background thread and hands the entity (the file's bytes) to the ParseCompletion on the main
// thread, or onError when the download fails.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        new Thread(() -> {
            try (InputStream in = url.openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                // The entity holds only the raw bytes, while SVGAPlayer parses the file into
                // frames and images.
                SVGAVideoEntity entity = new SVGAVideoEntity(out.toByteArray());
                MAIN.post(() -> callback.onComplete(entity));
            } catch (IOException e) {
                MAIN.post(callback::onError);
            }
        }, "svga-parser").start();
    }
}
