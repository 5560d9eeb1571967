/*
 * Streams the picture file into the request in 2048-byte chunks and posts progress, failure and
 * completion to the listener through a main-thread Handler, so the listener may touch views. Posts
 * from one thread run in order, so every progress update reaches the listener before onFinish or
 * onError.
 */
package fenix.team.aln.drgilaki.component;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Upload body for a picture file that reports how much of it has been written, so the profile
 * screen can show the upload's progress. The callbacks run on the main thread.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 2048;

    private final File mFile;
    private final UploadCallbacks mListener;
    /**
     * Bound to the main looper, whatever thread writeTo runs on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Receives the upload's progress as a percentage (0 to 100), then onFinish once the whole file
     * is written, or onError if reading or sending it fails.
     */
    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    public ProgressRequestBody(final File file, final UploadCallbacks listener) {
        mFile = file;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/*");
    }

    @Override
    public long contentLength() throws IOException {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long fileLength = mFile.length();
        byte[] buffer = new byte[BUFFER_SIZE];
        long uploaded = 0;
        // -1 matches no percentage, so the first chunk always posts an update.
        int lastPercent = -1;

        FileInputStream in = new FileInputStream(mFile);
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // Only a changed percentage is posted, so the main thread gets at most 101 updates.
                final int percent = fileLength == 0 ? 100 : (int) (100 * uploaded / fileLength);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mListener.onProgressUpdate(percent);
                        }
                    });
                }
            }
        } catch (IOException e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onError();
                }
            });
            // The error is rethrown after the post, so OkHttp also sees the request fail.
            throw e;
        } finally {
            in.close();
        }

        // Reached only when every chunk was written, since an error leaves through the rethrow
        // above.
        handler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onFinish();
            }
        });
    }
}
