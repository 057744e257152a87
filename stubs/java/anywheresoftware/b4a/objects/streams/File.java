// Stand-in for the runtime's File object: the folders the app uses and files in them. The assets
// folder names the APK's assets, read through the AssetManager.
package anywheresoftware.b4a.objects.streams;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class File {
    private static final String ASSETS = "AssetsDir";

    public String getDirAssets() {
        return ASSETS;
    }

    public String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public String getDirDefaultExternal() {
        java.io.File dir = BA.applicationContext.getExternalFilesDir(null);
        dir.mkdirs();
        return dir.toString();
    }

    public boolean Exists(String dir, String fileName) throws IOException {
        if (!dir.equals(ASSETS))
            return new java.io.File(dir, fileName).exists();
        try {
            BA.applicationContext.getAssets().open(fileName).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void Copy(String dirFrom, String fileFrom, String dirTo, String fileTo) throws IOException {
        try (InputStream in = OpenInput(dirFrom, fileFrom).getObject();
                OutputStream out = new FileOutputStream(new java.io.File(dirTo, fileTo))) {
            in.transferTo(out);
        }
    }

    public InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(new java.io.File(dir, fileName)));
        return w;
    }

    public OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return w;
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
    }

    public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
        public void Initialize2(InputStream in, String encoding) throws IOException {
            setObject(new BufferedReader(new InputStreamReader(in, encoding)));
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
