import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by Maven through exec-maven-plugin as `java AarPrep.java ...` (JDK 11+ source mode).
 *
 * Usage: java AarPrep.java <framework-res.apk> <mainAarDir> <testAarDir> <outDir>
 *  1. extracts every *.aar found (recursively) into a sibling folder of the same name;
 *  2. rewrites each main library's res/ so Debian's aapt (v1, Android 10 = API 29) accepts
 *     aapt2-era XML (see patchRes);
 *  3. writes <outDir>/aapt.properties: aapt.libs = "-S <res>" per library (sorted by path) and
 *     aapt.extra = ':'-joined packages of libraries whose R.txt is non-empty (--extra-packages);
 *  4. writes <outDir>/compat-res/values/aarprep_attrs.xml defining stand-ins for android: attrs newer
 *     than framework-res (e.g. android:lStar -> android_lStar) so R.styleable field names are kept.
 */
public class AarPrep {
    static final int FRAMEWORK_API = 29; // Debian's framework-res.apk is Android 10
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern ATTR_ANDROID = Pattern.compile("<attr\\s+(?:format=\"([^\"]*)\"\\s+)?name=\"android:([A-Za-z0-9_]+)\"(?:\\s+format=\"([^\"]*)\")?");
    static final Pattern ITEM_ANDROID = Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>[^<]*</item>");
    static final Pattern XML_ANDROID_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
    static final Pattern MACRO_DEF = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    static final Pattern ID_REF = Pattern.compile("=\"@id/");
    static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(?:-|$)");
    static final Pattern PACKAGE = Pattern.compile("\\spackage=\"([^\"]+)\"");

    static Set<String> frameworkAttrs;
    static final Map<String, String> compatAttrs = new TreeMap<>();

    public static void main(String[] args) throws Exception {
        Path fw = Paths.get(args[0]), mainDir = Paths.get(args[1]), testDir = Paths.get(args[2]), out = Paths.get(args[3]);
        frameworkAttrs = frameworkAttrs(fw);
        List<Path> mainAars = extractAll(mainDir);
        extractAll(testDir);
        Files.createDirectories(out);
        StringBuilder libs = new StringBuilder();
        LinkedHashSet<String> extra = new LinkedHashSet<>();
        for (Path aar : mainAars) {
            // the old support libraries (28.0.0) are there for their classes only: their res clash with androidx's
            if (aar.toString().contains("/com/android/support/")) continue;
            Path res = aar.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) {
                patchRes(res);
                libs.append(" -S ").append(res.toAbsolutePath());
            }
            Path rTxt = aar.resolve("R.txt");
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                Matcher m = PACKAGE.matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
                if (m.find()) extra.add(m.group(1));
            }
        }
        Path compat = out.resolve("compat-res/values");
        Files.createDirectories(compat);
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        compatAttrs.forEach((n, f) -> x.append("    <attr name=\"android_").append(n).append("\" format=\"").append(f).append("\"/>\n"));
        Files.writeString(compat.resolve("aarprep_attrs.xml"), x.append("</resources>\n").toString());
        Properties p = new Properties();
        p.setProperty("aapt.libs", ("-S " + compat.getParent().toAbsolutePath() + libs).trim());
        p.setProperty("aapt.extra", String.join(":", extra));
        try (Writer w = Files.newBufferedWriter(out.resolve("aapt.properties"))) { p.store(w, "written by AarPrep"); }
        System.out.println("[AarPrep] " + mainAars.size() + " main AARs, R for " + extra.size()
                + " library packages, stand-ins for android attrs " + compatAttrs.keySet());
    }

    /** Names of the attrs that framework-res.apk defines, from `aapt dump resources`. */
    static Set<String> frameworkAttrs(Path fw) throws Exception {
        Process pr = new ProcessBuilder("aapt", "dump", "resources", fw.toString()).redirectErrorStream(true).start();
        Set<String> s = new HashSet<>();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) s.add(m.group(1));
            }
        }
        if (pr.waitFor() != 0 || s.isEmpty()) throw new IOException("aapt dump resources " + fw + " failed");
        return s;
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    /** Extracts each .aar into a sibling folder; returns the folders, sorted by path. */
    static List<Path> extractAll(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        List<Path> aars;
        try (Stream<Path> s = Files.walk(dir)) {
            aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        List<Path> out = new ArrayList<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString();
            Path dest = aar.resolveSibling(name.substring(0, name.length() - 4));
            deleteTree(dest);
            unzip(aar, dest);
            out.add(dest);
        }
        return out;
    }

    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue; // AARs carry stray empty top-level dir entries
                Path target = dest.resolve(e.getName()).normalize();
                if (!target.startsWith(dest)) throw new IOException("bad entry " + e.getName());
                Files.createDirectories(target.getParent());
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    /**
     * aapt1 fixes (all idempotent):
     *  - res dirs qualified -vNN with NN > 29 are deleted (they use API 30+ framework resources);
     *  - values: <id name=x/> -> <item type="id" name=x/>; <macro> removed and @macro/x inlined
     *    everywhere; <dimen>NN%</dimen> -> <item type="dimen" format="fraction">; format dropped on
     *    <attr name="android:x">; android attrs unknown to framework-res become local android_x attrs
     *    in styleables, and style items setting them are dropped;
     *  - other XML: @id/x -> @+id/x (aapt1 wants the + at first use); unknown android:x="" dropped.
     */
    static void patchRes(Path res) throws IOException {
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
            for (Path d : dirs) {
                Matcher m = API_QUALIFIER.matcher(d.getFileName().toString());
                if (m.find() && Integer.parseInt(m.group(1)) > FRAMEWORK_API) deleteTree(d);
            }
        }
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(f -> f.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        Map<Path, String> texts = new LinkedHashMap<>();
        for (Path f : xmls) {
            String t = Files.readString(f, StandardCharsets.UTF_8);
            if (f.getParent().getFileName().toString().startsWith("values")) {
                Matcher m = MACRO_DEF.matcher(t);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                t = MACRO_DEF.matcher(t).replaceAll("");
                t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                t = DIMEN_FRACTION.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                t = replace(ATTR_ANDROID, t, m2 -> {
                    String name = m2.group(2);
                    if (frameworkAttrs.contains(name)) return "<attr name=\"android:" + name + "\"";
                    String fmt = m2.group(1) != null ? m2.group(1) : m2.group(3);
                    compatAttrs.merge(name, fmt != null ? fmt : "reference|string|color|dimension|float|integer|boolean|fraction",
                            (a, b) -> a);
                    return "<attr name=\"android_" + name + "\"";
                });
                t = replace(ITEM_ANDROID, t, m2 -> frameworkAttrs.contains(m2.group(1)) ? m2.group() : "");
            } else {
                t = ID_REF.matcher(t).replaceAll("=\"@+id/");
                t = replace(XML_ANDROID_ATTR, t, m2 -> frameworkAttrs.contains(m2.group(1)) ? m2.group() : "");
            }
            texts.put(f, t);
        }
        for (Map.Entry<Path, String> e : texts.entrySet()) {
            String t = e.getValue();
            if (t.contains("@macro/")) {
                Path file = e.getKey();
                t = replace(MACRO_REF, t, m -> {
                    String v = macros.get(m.group(1));
                    if (v == null) throw new IllegalStateException("undefined " + m.group() + " in " + file);
                    return v;
                });
            }
            Files.writeString(e.getKey(), t, StandardCharsets.UTF_8);
        }
    }

    static String replace(Pattern p, String text, java.util.function.Function<Matcher, String> f) {
        Matcher m = p.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
        return m.appendTail(sb).toString();
    }
}
