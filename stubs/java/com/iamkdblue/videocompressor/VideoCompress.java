// Stand-in for VideoCompressor (com.github.iamkdblue:VideoCompressor), which no registry here
// serves. There is no transcoder here: the "compressed" output is a copy of the input file. The copy
// runs on a background thread; progress (percent of bytes copied), success (with the output path)
// or failure are reported on the main thread.
package com.iamkdblue.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private VideoCompress() {
    }

    public interface CompressListener {
        void onStart();

        void onSuccess(String compressVideoPath);

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideo(String srcPath, String destPath, CompressListener listener) {
        listener.onStart();
        new Thread(() -> {
            File src = new File(srcPath);
            File dest = new File(destPath);
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                long total = Math.max(1, src.length()), done = 0;
                int lastPercent = -1;
                byte[] buf = new byte[64 * 1024];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        MAIN.post(() -> listener.onProgress(percent));
                    }
                }
            } catch (IOException e) {
                dest.delete();
                MAIN.post(listener::onFail);
                return;
            }
            MAIN.post(() -> listener.onSuccess(destPath));
        }, "video-compress").start();
    }
}
