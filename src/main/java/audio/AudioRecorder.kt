package audio

import android.content.Context
import android.media.MediaRecorder
import android.net.Uri
import java.io.File

/**
 * Records voice clips (AAC) with MediaRecorder into the output directory, one clip at a time.
 * stopRecord returns the file uri of the clip just recorded; when nothing is recording, that of the last clip
 * (callers delete a discarded or submitted take through it), or null before the first one.
 */
class AudioRecorder private constructor(context: Context) {

    /**
     * Keeps the application context, so the shared instance does not hold an activity.
     */
    private val appContext = context.applicationContext
    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var outputDir: String? = null
    private var maxDurationSeconds = 0

    /** Longest clip in seconds; the recorder stops by itself when it is reached. */
    fun setMaxDuration(seconds: Int) {
        maxDurationSeconds = seconds
    }

    fun setOutputDir(path: String) {
        outputDir = path
    }

    fun setCacheDir(path: String) = setOutputDir(path)

    fun startRecord() {
        // A new take first ends the current one; that file stays on disk.
        stopRecord()
        // Falls back to the app cache directory until setOutputDir is called.
        val dir = outputDir?.let { File(it) } ?: appContext.cacheDir
        // The millisecond time stamp gives each take its own file name.
        val output = File(dir, "voice_${System.currentTimeMillis()}.aac")
        val mediaRecorder = MediaRecorder()
        // MediaRecorder needs source, then format, then encoder, all before prepare.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        // Zero or less means no limit; 60 seconds becomes 60000 ms.
        if (maxDurationSeconds > 0) mediaRecorder.setMaxDuration(maxDurationSeconds * 1000)
        mediaRecorder.setOutputFile(output.path)
        mediaRecorder.prepare()
        mediaRecorder.start()
        // Stored only once start succeeded, so a failed start leaves stopRecord returning the
        // previous take.
        recorder = mediaRecorder
        file = output
    }

    fun start() = startRecord()

    fun stopRecord(): Uri? {
        val output = file
        // Nothing recording: returns the last take's uri, or null before the first take.
        val mediaRecorder = recorder ?: return output?.let { Uri.fromFile(it) }
        // Cleared first, so a second stopRecord does not stop the same recorder again.
        recorder = null
        try {
            mediaRecorder.stop()
        } catch (e: RuntimeException) {
            // stop() right after start() has no valid audio: the clip is dropped.
            output?.delete()
        }
        mediaRecorder.release()
        // Returned even for a take whose file was just deleted.
        return output?.let { Uri.fromFile(it) }
    }

    fun stop(): Uri? = stopRecord()

    companion object {
        @Volatile
        private var shared: AudioRecorder? = null

        // Double-checked under the companion lock; once created, later context arguments are
        // ignored.
        @JvmStatic
        fun getInstance(context: Context): AudioRecorder =
            shared ?: synchronized(this) { shared ?: AudioRecorder(context).also { shared = it } }

        @JvmStatic
        fun get(context: Context): AudioRecorder = getInstance(context)
    }
}
