// Stand-in for the runtime's Canvas object; the app uses only its nested bitmap wrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String fileName) throws IOException {
            InitializeSample(dir, fileName, 0, 0);
        }

        /** Decodes the file, at a power-of-two sample size that keeps it at least width x height. */
        public void InitializeSample(String dir, String fileName, int width, int height) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (width > 0 && height > 0) {
                options.inJustDecodeBounds = true;
                try (InputStream in = Common.File.OpenInput(dir, fileName).getObject()) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                int sample = 1;
                while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height)
                    sample *= 2;
                options = new BitmapFactory.Options();
                options.inSampleSize = sample;
            }
            Bitmap bitmap;
            try (InputStream in = Common.File.OpenInput(dir, fileName).getObject()) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null)
                throw new IOException("Error loading bitmap: " + fileName);
            setObject(bitmap);
        }
    }
}
