// Stand-in for the backend's file host: makes, at start, the bytes of every /files/ link in the data (PNG pictures, PDF documents, HTML pages, the apk, video files).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class GeneratedFiles {

    private GeneratedFiles() {
    }

    static Map<String, byte[]> build(Store store) throws IOException {
        Map<String, byte[]> files = new HashMap<>();
        Matcher m = Pattern.compile("/files/([A-Za-z0-9._/-]+)").matcher(JSON.toJSONString(store.seed) + " /files/avatar-user.png");
        while (m.find()) {
            String name = m.group(1);
            if (!files.containsKey(name)) {
                files.put(name, make(name, store.seed.getJSONObject("pages").getJSONObject(name)));
            }
        }
        return files;
    }

    static String contentType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1);
        switch (ext) {
            case "png": return "image/png";
            case "pdf": return "application/pdf";
            case "html": return "text/html; charset=utf-8";
            case "apk": return "application/vnd.android.package-archive";
            case "mp4": return "video/mp4";
            default: return "application/octet-stream";
        }
    }

    private static byte[] make(String name, JSONObject page) throws IOException {
        if (name.endsWith(".png")) {
            boolean tall = name.contains("highlight") || name.contains("faq");
            boolean wide = name.matches(".*(banner|-bg|finance|news|header|team-.*-\\d).*");
            return png(name, tall || wide ? 720 : 240, tall ? 960 : wide ? 300 : 240);
        }
        if (name.endsWith(".pdf")) {
            return pdf(name);
        }
        if (name.endsWith(".html")) {
            String title = page == null ? name : page.getString("title");
            String body = page == null ? "" : page.getString("body");
            return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                    + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        }
        if (name.endsWith(".apk")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("README.txt"));
                zip.write(("apk package " + name + " served by the backend stand-in\n").getBytes(StandardCharsets.UTF_8));
            }
            return out.toByteArray();
        }
        // Video: an MP4 file-type box only (the player stand-in needs a reachable file, not frames).
        return ByteBuffer.allocate(24).putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII)).array();
    }

    /** An RGB PNG: a vertical gradient between two colours taken from the name's hash, with diagonal stripes. */
    private static byte[] png(String name, int w, int h) throws IOException {
        int hash = name.hashCode();
        int[] a = {64 + (hash & 0x7f), 64 + ((hash >> 7) & 0x7f), 64 + ((hash >> 14) & 0x7f)};
        int[] b = {255 - a[2] / 2, 255 - a[0] / 2, 255 - a[1] / 2};
        byte[] raw = new byte[h * (1 + 3 * w)];
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                boolean stripe = ((x + y) / 24) % 4 == 0;
                for (int c = 0; c < 3; c++) {
                    int v = a[c] + (b[c] - a[c]) * y / h;
                    raw[i++] = (byte) (stripe ? Math.min(255, v + 24) : v);
                }
            }
        }
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] buf = new byte[65536];
        while (!deflater.finished()) {
            zipped.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A one-page PDF naming the document. */
    private static byte[] pdf(String name) {
        String text = "BT /F1 18 Tf 72 760 Td (Document: " + name + ") Tj 0 -28 Td /F1 12 Tf (Served by the backend stand-in.) Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            pdf.append(String.format("%010d 00000 n \n", off));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
