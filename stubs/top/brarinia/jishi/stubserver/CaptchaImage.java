// Stand-in for the shop server's image captcha (part of the shop server replacement, StubServer):
// draws a generated code with a small built-in bitmap font into a PNG (no AWT, no fonts needed)
// and returns it as a data URL that the app's image loader shows.
package top.brarinia.jishi.stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class CaptchaImage {
    private static final SecureRandom RND = new SecureRandom();
    /** 5x7 glyphs of the digits 0-9, one string of 35 bits per digit, row by row. */
    private static final String[] FONT = {
        "01110100011001110101110011000101110", "00100011000010000100001000010001110",
        "01110100010000100010001000100011111", "11111000100010000010000011000101110",
        "00010001100101010010111110001000010", "11111100001111000001000011000101110",
        "00110010001000011110100011000101110", "11111000010001000100010000100001000",
        "01110100011000101110100011000101110", "01110100011000101111000010001001100"};
    private static final int SCALE = 4, W = 8 + 4 * (5 * SCALE + 4), H = 7 * SCALE + 14;

    private CaptchaImage() {}

    static String newCode() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 4; i++) b.append((char) ('0' + RND.nextInt(10)));
        return b.toString();
    }

    /** The code drawn into a PNG, as "data:image/png;base64,...". */
    static String dataUrl(String code) {
        int[] px = new int[W * H];
        int bg = 0xE8E8E8 + RND.nextInt(0x10) * 0x10101;
        java.util.Arrays.fill(px, bg);
        for (int i = 0; i < 3; i++) line(px, RND.nextInt(W), RND.nextInt(H), RND.nextInt(W), RND.nextInt(H), randomColor(0x90));
        for (int c = 0; c < code.length(); c++) {
            String glyph = FONT[code.charAt(c) - '0'];
            int x0 = 6 + c * (5 * SCALE + 4) + RND.nextInt(3), y0 = 4 + RND.nextInt(7), color = randomColor(0x60);
            for (int gy = 0; gy < 7; gy++)
                for (int gx = 0; gx < 5; gx++)
                    if (glyph.charAt(gy * 5 + gx) == '1')
                        for (int dy = 0; dy < SCALE; dy++)
                            for (int dx = 0; dx < SCALE; dx++) set(px, x0 + gx * SCALE + dx, y0 + gy * SCALE + dy, color);
        }
        for (int i = 0; i < 80; i++) set(px, RND.nextInt(W), RND.nextInt(H), randomColor(0xB0));
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png(W, H, px));
    }

    private static int randomColor(int max) {
        return (RND.nextInt(max) << 16) | (RND.nextInt(max) << 8) | RND.nextInt(max);
    }

    private static void set(int[] px, int x, int y, int c) {
        if (x >= 0 && y >= 0 && x < W && y < H) px[y * W + x] = c;
    }

    private static void line(int[] px, int x0, int y0, int x1, int y1, int c) {
        int dx = Math.abs(x1 - x0), dy = -Math.abs(y1 - y0), sx = x0 < x1 ? 1 : -1, sy = y0 < y1 ? 1 : -1, err = dx + dy;
        while (true) {
            set(px, x0, y0, c);
            if (x0 == x1 && y0 == y1) return;
            int e2 = 2 * err;
            if (e2 >= dy) { err += dy; x0 += sx; }
            if (e2 <= dx) { err += dx; y0 += sy; }
        }
    }

    /** A minimal PNG encoder: 8-bit RGB, no filtering, one IDAT chunk. */
    static byte[] png(int w, int h, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        int c = rgb[y * w + x];
                        z.write(c >> 16 & 255); z.write(c >> 8 & 255); z.write(c & 255);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            int32(ihdr, w); int32(ihdr, h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int32(out, data.length);
        out.write(t); out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t); crc.update(data);
        int32(out, (int) crc.getValue());
    }

    private static void int32(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24); out.write(v >>> 16 & 255); out.write(v >>> 8 & 255); out.write(v & 255);
    }
}
