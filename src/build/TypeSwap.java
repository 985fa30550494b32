import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by Maven as `java TypeSwap.java ...` (JDK source mode).
 *
 * The code's ids put anim at type 0x01 and attr at 0x04 (aapt2's alphabetical order), but Debian's
 * aapt 1 insists that attr is the first type ("First type is not attr!"). So aapt runs on a copy of
 * res/ whose public.xml has the two type bytes swapped, and its output is swapped back:
 *   res &lt;srcRes&gt; &lt;dstRes&gt;            copies res/, swapping 0x7f01.. and 0x7f04.. in values/public.xml
 *   out &lt;resources.ap_&gt; &lt;dir&gt;...       swaps them back in resources.arsc, every compiled XML of the
 *                                   APK, and the R.java / R.txt files under the given dirs
 */
public class TypeSwap {
    static final int A = 0x01, B = 0x04, PKG = 0x7f;

    public static void main(String[] args) throws Exception {
        if (args[0].equals("res")) copyRes(Paths.get(args[1]), Paths.get(args[2]));
        else {
            swapApk(Paths.get(args[1]));
            for (int i = 2; i < args.length; i++) swapTextFiles(Paths.get(args[i]));
        }
    }

    static int swap(int id) {
        if ((id >>> 24) != PKG) return id;
        int t = (id >>> 16) & 0xff;
        if (t == A) return (id & 0xff00ffff) | (B << 16);
        if (t == B) return (id & 0xff00ffff) | (A << 16);
        return id;
    }

    // ---- res copy ----
    static void copyRes(Path src, Path dst) throws IOException {
        if (Files.exists(dst)) try (Stream<Path> s = Files.walk(dst)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                Path q = dst.resolve(src.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(q);
                else if (p.getFileName().toString().equals("public.xml")) Files.writeString(q, swapText(Files.readString(p)));
                else Files.copy(p, q);
            }
        }
    }

    static final Pattern HEX = Pattern.compile("0x7f0([14])([0-9a-fA-F]{4})");

    static String swapText(String s) {
        return HEX.matcher(s).replaceAll(m -> "0x7f0" + (m.group(1).equals("1") ? "4" : "1") + m.group(2));
    }

    static void swapTextFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String n = p.getFileName().toString();
                if (n.equals("R.java") || n.equals("R.txt")) Files.writeString(p, swapText(Files.readString(p)));
            }
        }
    }

    // ---- APK ----
    static void swapApk(Path apk) throws IOException {
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile in = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] data = in.getInputStream(e).readAllBytes();
                String n = e.getName();
                if (n.equals("resources.arsc")) swapTable(buf(data));
                else if (n.endsWith(".xml") && data.length > 8 && (data[0] == 3 && data[1] == 0)) swapXml(buf(data), 0, data.length);
                ZipEntry o = new ZipEntry(n);
                if (e.getMethod() == ZipEntry.STORED) {
                    o.setMethod(ZipEntry.STORED);
                    o.setSize(data.length);
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static ByteBuffer buf(byte[] b) {
        return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
    }

    static void swapValue(ByteBuffer b, int at) { // Res_value: size u16, res0 u8, dataType u8, data u32
        int type = b.get(at + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(at + 4, swap(b.getInt(at + 4)));
    }

    static void swapXml(ByteBuffer b, int start, int end) {
        int pos = start + (b.getShort(start + 2) & 0xffff);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, hsize = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0180) { // resource map
                for (int p = pos + hsize; p < pos + size; p += 4) b.putInt(p, swap(b.getInt(p)));
            } else if (type == 0x0102) { // start element
                int ext = pos + hsize;
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff, count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) swapValue(b, ext + attrStart + i * attrSize + 12);
            } else if (type == 0x0104) { // CDATA
                swapValue(b, pos + hsize + 4);
            }
            pos += size;
        }
    }

    static void swapTable(ByteBuffer b) {
        int pos = b.getShort(2) & 0xffff, end = b.getInt(4);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200) swapPackage(b, pos, pos + size);
            pos += size;
        }
    }

    static void swapPackage(ByteBuffer b, int start, int end) {
        if (b.getInt(start + 8) != PKG) return;
        int typeStrings = start + b.getInt(start + 8 + 4 + 256);
        // the type string pool: entry i names type i+1; swap the offsets of the two names
        int poolHeader = b.getShort(typeStrings + 2) & 0xffff;
        int o1 = typeStrings + poolHeader + 4 * (A - 1), o2 = typeStrings + poolHeader + 4 * (B - 1);
        int v1 = b.getInt(o1);
        b.putInt(o1, b.getInt(o2));
        b.putInt(o2, v1);
        int pos = start + (b.getShort(start + 2) & 0xffff);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, hsize = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(pos + 8) & 0xff;
                if (id == A) b.put(pos + 8, (byte) B);
                else if (id == B) b.put(pos + 8, (byte) A);
            }
            if (type == 0x0201) {
                int count = b.getInt(pos + 12), entries = pos + b.getInt(pos + 16);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(pos + hsize + 4 * i);
                    if (off == -1) continue;
                    int e = entries + off;
                    int esize = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
                    if ((flags & 0x0001) != 0) {
                        b.putInt(e + 8, swap(b.getInt(e + 8))); // parent
                        int n = b.getInt(e + 12);
                        for (int j = 0; j < n; j++) {
                            int m = e + esize + 12 * j;
                            b.putInt(m, swap(b.getInt(m))); // the attr the value is for
                            swapValue(b, m + 4);
                        }
                    } else {
                        swapValue(b, e + esize);
                    }
                }
            }
            pos += size;
        }
    }
}
