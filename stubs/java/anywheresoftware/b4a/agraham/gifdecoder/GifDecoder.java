// Stand-in for the GifDecoder library (anywheresoftware.b4a.agraham.gifdecoder.GifDecoder), written from the app's
// callers: a small GIF decoder (colour tables, Graphics Control Extension, LZW, interlace, disposal) giving one
// ARGB Bitmap and one delay per frame.
package anywheresoftware.b4a.agraham.gifdecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import android.graphics.Bitmap;

import anywheresoftware.b4a.keywords.Common;

public class GifDecoder {
    private final ArrayList<Bitmap> frames = new ArrayList<Bitmap>();
    private final ArrayList<Integer> delays = new ArrayList<Integer>();
    private byte[] data; // the file being decoded, and the read position in it
    private int pos;

    /** Reads and decodes every frame of dir/fileName (dir may be the assets dir). */
    public void Load(String dir, String fileName) throws IOException {
        byte[] file;
        try (InputStream in = Common.File.OpenInput(dir, fileName).getObject()) {
            file = in.readAllBytes();
        }
        DisposeFrames();
        decode(file);
    }

    public int getFrameCount() {
        return frames.size();
    }

    public Bitmap Frame(int index) {
        return frames.get(index);
    }

    /** The frame's delay in milliseconds, as its Graphics Control Extension gives it (0 when it has none). */
    public int Delay(int index) {
        return delays.get(index);
    }

    /** Forgets the frames; the bitmaps are not recycled, as an image view may still show one. */
    public void DisposeFrames() {
        frames.clear();
        delays.clear();
    }

    private int u8() throws IOException {
        if (pos >= data.length)
            throw new IOException("GIF data ends too early");
        return data[pos++] & 0xff;
    }

    private int u16() throws IOException {
        return u8() | u8() << 8;
    }

    private int[] colourTable(int size) throws IOException {
        int[] table = new int[256];
        for (int i = 0; i < size; i++)
            table[i] = 0xff000000 | u8() << 16 | u8() << 8 | u8();
        return table;
    }

    /** The data sub-blocks that follow, joined. */
    private byte[] subBlocks() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int n; (n = u8()) != 0; pos += n) {
            if (pos + n > data.length)
                throw new IOException("GIF data ends too early");
            out.write(data, pos, n);
        }
        return out.toByteArray();
    }

    private void decode(byte[] gif) throws IOException {
        data = gif;
        pos = 0;
        if (gif.length < 13 || gif[0] != 'G' || gif[1] != 'I' || gif[2] != 'F')
            throw new IOException("Not a GIF file");
        pos = 6;
        int width = u16(), height = u16(), flags = u8();
        pos += 2; // background colour index and aspect ratio: frames start transparent
        int[] globalTable = (flags & 0x80) != 0 ? colourTable(2 << (flags & 7)) : null;
        int[] screen = new int[width * height];
        int delay = 0, transparent = -1, disposal = 0;
        try {
            while (true) {
                int block = u8();
                if (block == 0x3b) // trailer
                    break;
                if (block == 0x21) { // extension
                    int label = u8();
                    byte[] body = subBlocks();
                    if (label == 0xf9 && body.length >= 4) {
                        disposal = (body[0] >> 2) & 7;
                        delay = ((body[1] & 0xff) | (body[2] & 0xff) << 8) * 10;
                        transparent = (body[0] & 1) != 0 ? body[3] & 0xff : -1;
                    }
                } else if (block == 0x2c) { // image
                    int left = u16(), top = u16(), w = u16(), h = u16(), imageFlags = u8();
                    int[] table = (imageFlags & 0x80) != 0 ? colourTable(2 << (imageFlags & 7)) : globalTable;
                    if (table == null)
                        throw new IOException("GIF image without a colour table");
                    int minCodeSize = u8();
                    byte[] pixels = lzw(subBlocks(), minCodeSize, w * h);
                    int[] before = disposal == 3 ? screen.clone() : null;
                    boolean interlaced = (imageFlags & 0x40) != 0;
                    for (int row = 0; row < h; row++) {
                        int y = top + (interlaced ? interlacedRow(row, h) : row);
                        if (y >= height)
                            continue;
                        for (int x = 0; x < w && left + x < width; x++) {
                            int index = pixels[row * w + x] & 0xff;
                            if (index != transparent)
                                screen[y * width + left + x] = table[index];
                        }
                    }
                    frames.add(Bitmap.createBitmap(screen.clone(), width, height, Bitmap.Config.ARGB_8888));
                    delays.add(delay);
                    if (disposal == 2) // back to background (transparent)
                        for (int y = top; y < Math.min(top + h, height); y++)
                            for (int x = left; x < Math.min(left + w, width); x++)
                                screen[y * width + x] = 0;
                    else if (before != null) // back to what was there before
                        screen = before;
                    delay = 0;
                    transparent = -1;
                    disposal = 0;
                } else {
                    throw new IOException("Unknown GIF block 0x" + Integer.toHexString(block));
                }
            }
        } catch (IOException e) {
            if (frames.isEmpty()) // a damaged end after good frames keeps those frames
                throw e;
        } finally {
            data = null;
        }
    }

    /** The image row of the n-th stored row of an interlaced image: rows 0,8,.. then 4,12,.. then 2,6,.. then odd. */
    private static int interlacedRow(int n, int h) {
        int pass1 = (h + 7) / 8, pass2 = (h + 3) / 8, pass3 = (h + 1) / 4;
        if (n < pass1)
            return n * 8;
        n -= pass1;
        if (n < pass2)
            return n * 8 + 4;
        n -= pass2;
        if (n < pass3)
            return n * 4 + 2;
        return (n - pass3) * 2 + 1;
    }

    /** Decodes GIF LZW data into count colour indexes (missing ones stay 0). */
    private static byte[] lzw(byte[] in, int minCodeSize, int count) throws IOException {
        if (minCodeSize < 1 || minCodeSize > 11)
            throw new IOException("Bad LZW code size " + minCodeSize);
        byte[] out = new byte[count];
        short[] prefix = new short[4096];
        byte[] suffix = new byte[4096];
        byte[] stack = new byte[4097];
        int clear = 1 << minCodeSize, end = clear + 1;
        for (int i = 0; i < clear; i++)
            suffix[i] = (byte) i;
        int size = minCodeSize + 1, mask = (1 << size) - 1, next = clear + 2, old = -1, first = 0;
        int bits = 0, datum = 0, n = 0;
        for (int i = 0; n < count;) {
            if (bits < size) {
                if (i == in.length)
                    break;
                datum |= (in[i++] & 0xff) << bits;
                bits += 8;
                continue;
            }
            int code = datum & mask;
            datum >>>= size;
            bits -= size;
            if (code == clear) {
                size = minCodeSize + 1;
                mask = (1 << size) - 1;
                next = clear + 2;
                old = -1;
                continue;
            }
            if (code == end)
                break;
            if (old == -1) {
                if (code >= clear)
                    throw new IOException("Bad LZW code");
                out[n++] = suffix[code];
                old = first = code;
                continue;
            }
            if (code > next)
                throw new IOException("Bad LZW code");
            int current = code, sp = 0;
            if (code == next) { // the code being defined: the previous string plus its own first index
                stack[sp++] = (byte) first;
                code = old;
            }
            while (code >= clear) {
                stack[sp++] = suffix[code];
                code = prefix[code];
            }
            first = suffix[code] & 0xff;
            stack[sp++] = (byte) first;
            if (next < 4096) {
                prefix[next] = (short) old;
                suffix[next] = (byte) first;
                next++;
                if ((next & mask) == 0 && next < 4096) {
                    size++;
                    mask = (1 << size) - 1;
                }
            }
            old = current;
            while (sp > 0 && n < count)
                out[n++] = stack[--sp];
        }
        return out;
    }
}
