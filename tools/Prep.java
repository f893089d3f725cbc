/*
 * Prepares libraries packaged as AARs for compiling and testing. main walks the archives, calling
 * unpack to extract each one and its jars, patchRes to copy a rewritten resource tree, and concat
 * to join symbol lists that share a package. It then runs aapt once over the app's and the
 * libraries' resource folders, indexes the symbol file aapt writes, and hands that index to
 * writeLibR for each library package. Marker files written by unpack and patchRes let reruns skip
 * finished work. main must set the static base and target before any helper runs.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven before compiling: unpacks the AARs that the pom copied (classes into
 * target/classes, test-only ones into target/test-classes), rewrites their res/ so that Debian's
 * aapt v1 links them, runs aapt to make the app's R, the resource package and one R per library,
 * and writes Robolectric's test_config.properties.
 */
public class Prep {
    /**
     * base is the project root taken from the first argument; target is its target folder, which
     * every helper resolves its paths against.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        // The order of this list is the order of the -S flags passed to aapt, with the app's own
        // res/ first.
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(base.resolve("src/main/res"));
        // Keyed by the manifest package; the TreeMap makes the R classes get written in a stable
        // order.
        Map<String, Path> libRTxt = new TreeMap<>();
        for (Path aar : list(target.resolve("aars"))) {
            Path dir = unpack(aar, target.resolve("classes"));
            if (Files.isDirectory(dir.resolve("res"))) {
                resDirs.add(patchRes(dir.resolve("res"), target.resolve("aar-res").resolve(dir.getFileName())));
            }
            Path rTxt = dir.resolve("R.txt");
            // unpack writes an empty R.txt when an archive has none, so this size check skips
            // archives without resource symbols instead of failing on a missing file.
            if (Files.size(rTxt) > 0) {
                String manifest = Files.readString(dir.resolve("AndroidManifest.xml"));
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                // A manifest without a package attribute makes group(1) throw
                // IllegalStateException, which stops the build.
                m.find();
                // Two archives with the same package share one symbol file: a and b become a temp
                // R*.txt holding a's lines then b's, and a third archive is appended to that file
                // the same way.
                libRTxt.merge(m.group(1), rTxt, (a, b) -> concat(a, b));
            }
        }
        // Test-only archives give only classes; their resources and symbols never reach aapt.
        for (Path aar : list(target.resolve("test-aars"))) {
            unpack(aar, target.resolve("test-classes"));
        }
        Path gen = target.resolve("generated-sources/r");
        Path symbols = target.resolve("r-symbols");
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        // -m creates package folders under gen for R.java, -F writes the resource package named in
        // the test config, and --output-text-symbols puts the R.txt read below into symbols.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.toString(), "-F", target.resolve("app.ap_").toString(),
                "--extra-packages", "sg.bigo.ads", "--output-text-symbols", symbols.toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        // stderr is merged and read to the end before waitFor, so aapt cannot block on a full pipe
        // and its messages end up in the exception.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed:\n" + log);
        }
        Map<String, String> values = new HashMap<>();
        // Lines look like "int id name 0x7f0b0001" or "int[] styleable name { ... }". Splitting
        // with limit 4 keeps the whole value, spaces included, in f[3], and the key becomes "type
        // name".
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            values.put(f[1] + " " + f[2], line);
        }
        for (Map.Entry<String, Path> lib : libRTxt.entrySet()) {
            writeLibR(lib.getKey(), lib.getValue(), values, gen);
        }
        // Robolectric reads this file from the test classpath, so it goes under test-classes.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("app.ap_")
                + "\nandroid_custom_package=com.free.music.downloader.eron\n");
    }

    /**
     * A missing folder gives an empty list; sorting fixes the extraction order, and with it which
     * copy of an overlapping class file wins.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static Path concat(Path a, Path b) {
        try {
            // The temp file lives in target and is not deleted, so it is still there when
            // writeLibR reads it.
            Path out = Files.createTempFile(target, "R", ".txt");
            Files.write(out, Files.readAllLines(a));
            Files.write(out, Files.readAllLines(b), StandardOpenOption.APPEND);
            return out;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Unzips an AAR once, and its classes.jar and libs/*.jar into classes. */
    static Path unpack(Path aar, Path classes) throws IOException {
        String name = aar.getFileName().toString().replace(".aar", "");
        Path dir = target.resolve("aar").resolve(name);
        // .done is written last, so an extraction that was interrupted is redone in full on the
        // next run.
        if (!Files.exists(dir.resolve(".done"))) {
            unzip(Files.newInputStream(aar), dir);
            if (!Files.exists(dir.resolve("R.txt"))) {
                Files.writeString(dir.resolve("R.txt"), "");
            }
            Files.writeString(dir.resolve(".done"), "");
        }
        // A second marker in each output folder stops the same archive from being unzipped into
        // that folder twice.
        if (!Files.exists(classes.resolve(".aar-" + name))) {
            List<Path> jars = new ArrayList<>();
            jars.add(dir.resolve("classes.jar"));
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                // Archives without classes.jar are allowed; later jars overwrite same-named files
                // from earlier ones.
                if (Files.exists(jar)) {
                    unzip(Files.newInputStream(jar), classes);
                }
            }
            Files.createDirectories(classes);
            Files.writeString(classes.resolve(".aar-" + name), "");
        }
        return dir;
    }

    static void unzip(InputStream in, Path to) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                // META-INF entries are never copied into the class folders.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The rewrites of BUILD.md that make aapt v1 accept an AAR's res/. */
    static Path patchRes(Path res, Path out) throws IOException {
        // The marker is a sibling, for example aar-res/x.done beside aar-res/x, so aapt never sees
        // it as part of the res folder.
        Path done = out.resolveSibling(out.getFileName() + ".done");
        if (Files.exists(done)) {
            return out;
        }
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        // All macro definitions are gathered before any file is rewritten, so a reference resolves
        // no matter which file defines it.
        for (Path f : files) {
            if (f.toString().endsWith(".xml")) {
                Matcher m = macro.matcher(Files.readString(f));
                while (m.find()) {
                    macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher api = Pattern.compile("-v(\\d+)").matcher(folder);
            // Folders qualified above API 29, such as values-v31, are dropped entirely, while
            // values-v21 is kept.
            if (api.find() && Integer.parseInt(api.group(1)) > 29) {
                continue;
            }
            Path dest = out.resolve(res.relativize(f).toString());
            Files.createDirectories(dest.getParent());
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String xml = Files.readString(f);
            if (folder.startsWith("values")) {
                // In values folders, bare id tags become id items, macro definitions are removed,
                // dimens ending in % become fraction items, the lStar attr gets a local name, and
                // android: attrs in styleables lose their format.
                xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                xml = macro.matcher(xml).replaceAll("");
                xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                xml = xml.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                xml = dropAndroidFormats(xml);
            } else {
                // Elsewhere, @id/ references become @+id/, so aapt creates an id even when no
                // values file declares it.
                xml = xml.replace("\"@id/", "\"@+id/");
            }
            // Only references ending at a quote or at a "<" are replaced, so a macro named m is
            // never substituted inside @macro/m2.
            for (Map.Entry<String, String> m : macros.entrySet()) {
                xml = xml.replace("@macro/" + m.getKey() + "\"", m.getValue() + "\"")
                        .replace("@macro/" + m.getKey() + "<", m.getValue() + "<");
            }
            Files.writeString(dest, xml);
        }
        Files.writeString(done, "");
        return out;
    }

    static String dropAndroidFormats(String xml) {
        // The lazy match handles each declare-styleable block on its own, and formats are stripped
        // only inside those blocks.
        Matcher m = Pattern.compile("<declare-styleable[\\s\\S]*?</declare-styleable>").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            // Both attribute orders are handled: <attr format="color" name="android:textColor"/>
            // and <attr name="android:textColor" format="color"/> both become <attr
            // name="android:textColor"/>.
            String block = m.group().replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1")
                    .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            // quoteReplacement keeps any $ or \ in the block from being read as group references.
            m.appendReplacement(sb, Matcher.quoteReplacement(block));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** One R per library package, with the names of its R.txt and the values aapt gave the app. */
    static void writeLibR(String pkg, Path rTxt, Map<String, String> values, Path gen) throws IOException {
        // The TreeMap sorts the inner classes by type, and the TreeSets sort the fields and drop
        // lines repeated by merged R.txt files.
        Map<String, Set<String>> types = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 3) {
                continue;
            }
            // The name comes from the library's R.txt but the value from the app's, so the
            // library's R matches the IDs aapt assigned when linking; names aapt did not output
            // are skipped.
            String value = values.get(f[1] + " " + f[2]);
            if (value != null) {
                String[] v = value.split(" ", 4);
                types.computeIfAbsent(f[1], k -> new TreeSet<>())
                        .add("public static " + v[0] + " " + v[2] + " = " + v[3] + ";");
            }
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
        for (Map.Entry<String, Set<String>> t : types.entrySet()) {
            sb.append("public static final class ").append(t.getKey()).append(" {\n");
            t.getValue().forEach(l -> sb.append(l).append('\n'));
            sb.append("}\n");
        }
        // For example, package a.b is written to gen/a/b/R.java.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.append("}\n").toString());
    }
}
