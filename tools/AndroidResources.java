/*
 * Prepares the resources and library classes that compiling and Robolectric tests need. main walks
 * the AARs under target/aars, and unpackAar spreads each one's classes and resources and hands
 * back its package and R.txt text. Main-kind resource folders are rewritten by fixResources and
 * passed to aapt with the app's own res. writeLibraryRClasses then joins aapt's merged R.txt with
 * the collected symbols, and main ends by writing the properties file. Each output tree is cleared
 * by deleteTree before it is written, so files from an earlier run don't survive.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (exec-maven-plugin) before compiling:
 * 1. unpacks each AAR's classes.jar into target/classes (target/test-classes for the test AARs);
 * 2. copies each AAR's res/ with the changes Debian's aapt v1 needs (API 29 framework);
 * 3. runs aapt on the app's res and the libraries', writing the app's R class into the staged
 *    sources and the resource apk that Robolectric loads;
 * 4. writes each library's R class, with the symbols of its R.txt and the ids aapt gave them;
 * 5. writes com/android/tools/test_config.properties, which tells Robolectric where the app is.
 * Usage: java tools/AndroidResources.java BASEDIR TARGET STAGED_SOURCES LIBRARY_R_SOURCES
 */
public class AndroidResources {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "com.meldavo.likes.sub4sub";

    public static void main(String[] args) throws Exception {
        // The four arguments are read in order without checks; fewer than four throws
        // ArrayIndexOutOfBoundsException.
        Path base = Path.of(args[0]);
        Path target = Path.of(args[1]);
        Path staged = Path.of(args[2]);
        Path libraryR = Path.of(args[3]);
        Path libRes = target.resolve("android/library-res");
        // Cleared each run so that resources of an AAR no longer present are not handed to aapt
        // again.
        deleteTree(libRes);
        Files.createDirectories(libRes);

        Map<String, Set<String>> symbols = new HashMap<>();
        List<Path> resDirs = new ArrayList<>();
        for (String kind : new String[] {"main", "test"}) {
            Path dir = target.resolve("aars").resolve(kind);
            if (!Files.isDirectory(dir)) continue;
            Path classes = target.resolve(kind.equals("main") ? "classes" : "test-classes");
            try (Stream<Path> aars = Files.list(dir)) {
                // Sorting fixes the order of the -S folders, and so aapt's input, across runs.
                for (Path aar : (Iterable<Path>) aars.sorted()::iterator) {
                    // For example, foo.aar unpacks its resources to library-res/foo.
                    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                    Path res = libRes.resolve(name);
                    String[] pkgAndSymbols = unpackAar(aar, classes, res);
                    // The res folder is created only when some resource file was copied, so an AAR
                    // without resources adds no -S. Test AARs give classes only.
                    if (kind.equals("main") && Files.isDirectory(res) && hasFiles(res)) {
                        fixResources(res);
                        resDirs.add(res);
                    }
                    // split on \R takes any line break. Libraries sharing a package merge into one
                    // set, and the LinkedHashSet drops repeated lines.
                    if (kind.equals("main") && !pkgAndSymbols[1].isBlank()) {
                        symbols.computeIfAbsent(pkgAndSymbols[0], k -> new LinkedHashSet<>())
                                .addAll(List.of(pkgAndSymbols[1].split("\\R")));
                    }
                }
            }
        }
        // aapt writes the app's R itself through -J, so no library R is generated for the app's
        // package.
        symbols.remove(APP_PACKAGE);

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path apk = target.resolve("android/resources.ap_");
        // -m writes R under package folders in the -J directory, -I resolves android: references
        // against the framework apk, and --auto-add-overlay lets later folders add resources the
        // first lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", staged.toString(), "-M", manifest.toString(), "-I", FRAMEWORK,
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // aapt writes R.txt into this folder, which is why it is read as a sibling of the apk.
        cmd.add("--output-text-symbols");
        cmd.add(apk.getParent().toString());
        cmd.add("-F");
        cmd.add(apk.toString());
        // inheritIO passes aapt's messages to the build's own output.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
        writeLibraryRClasses(apk.resolveSibling("R.txt"), symbols, libraryR);

        // Placed under classes so Robolectric finds com/android/tools/test_config.properties on
        // the classpath.
        Path config = target.resolve("classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The assets path is written even when that folder does not exist.
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Unpacks classes.jar into classes and res/ into res; returns the AAR's package and R.txt. */
    static String[] unpackAar(Path aar, Path classes, Path res) throws IOException {
        // Stays null when the AAR has no manifest or the pattern finds no package attribute.
        String pkg = null;
        String rText = "";
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                if (name.equals("classes.jar")) {
                    unpackJar(zip, classes);
                } else if (name.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.readAllBytes()));
                    if (m.find()) pkg = m.group(1);
                } else if (name.equals("R.txt")) {
                    rText = new String(zip.readAllBytes());
                } else if (name.startsWith("res/")) {
                    // For res/values-v31/values.xml the folder is values-v31, which skipFolder
                    // rejects; res/values/values.xml gives values.
                    String folder = name.substring(4, name.indexOf('/', 4));
                    if (!skipFolder(folder)) {
                        Path out = res.resolve(name.substring(4));
                        Files.createDirectories(out.getParent());
                        // Copying from the zip stream reads only the current entry's bytes.
                        Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        return new String[] {pkg, rText};
    }

    /**
     * Writes package.R for each library: the types and names of its own R.txt ("int attr name 0x0",
     * "int[] styleable Name { ... }"), valued as in the app's merged R.txt.
     */
    static void writeLibraryRClasses(Path mergedR, Map<String, Set<String>> symbols, Path out) throws IOException {
        deleteTree(out);
        Map<String, String> merged = new HashMap<>();
        for (String line : Files.readAllLines(mergedR)) {
            // A line such as "int attr colorPrimary 0x7f040001" splits into kind, type, name and
            // value; the limit of 4 keeps a styleable's "{ ... }" value whole.
            String[] f = line.split(" ", 4);
            if (f.length == 4) merged.put(f[1] + " " + f[2], f[3]);
        }
        for (Map.Entry<String, Set<String>> lib : symbols.entrySet()) {
            // TreeMap keeps the nested classes sorted by type name, so the file is the same on
            // every run.
            Map<String, StringBuilder> types = new java.util.TreeMap<>();
            for (String line : lib.getValue()) {
                String[] f = line.split(" ", 4);
                // Symbols aapt did not output are dropped, so each library R holds only ids
                // present in the resource apk.
                if (f.length < 4 || !merged.containsKey(f[1] + " " + f[2])) continue;
                String value = merged.get(f[1] + " " + f[2]);
                types.computeIfAbsent(f[1], k -> new StringBuilder()).append("    public static final ")
                        .append(f[0]).append(' ').append(f[2]).append(" = ")
                        .append(f[0].equals("int[]") ? value.replace("{ ", "{").replace(" }", "}") : value).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            types.forEach((type, fields) -> java.append("  public static final class ").append(type).append(" {\n")
                    .append(fields).append("  }\n"));
            Path file = out.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, java.append("}\n"));
        }
    }

    static void unpackJar(InputStream in, Path classes) throws IOException {
        // Left open on purpose: closing it would close the AAR stream it reads from, while
        // getNextEntry stops at the end of the outer entry.
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            // Of META-INF, only the Kotlin module files: Kotlin finds top-level functions through them.
            if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module")) continue;
            Path out = classes.resolve(e.getName());
            Files.createDirectories(out.getParent());
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Folders qualified -v30 and higher name framework resources that API 29 lacks. */
    static boolean skipFolder(String folder) {
        // The qualifier must end the folder name: values-v30 gives 30 and is skipped, drawable-v21
        // and values are kept.
        Matcher m = Pattern.compile("-v(\\d+)$").matcher(folder);
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    static void fixResources(Path res) throws IOException {
        List<Path> xmls;
        try (Stream<Path> files = Files.walk(res)) {
            // Collected into a list first so the walk's stream is closed before any file is
            // rewritten.
            xmls = files.filter(p -> p.toString().endsWith(".xml")).toList();
        }
        // Macros are gathered from all files of the library before any substitution, since one
        // file may use a macro defined in another.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path xml : xmls) {
            Matcher m = macro.matcher(Files.readString(xml));
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
        for (Path xml : xmls) {
            String text = Files.readString(xml);
            String fixed = macro.matcher(text).replaceAll("");
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(fixed);
            // quoteReplacement keeps any $ or \ in the macro text literal.
            fixed = m.replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1))));
            // Turns references into declarations so aapt creates ids that no file declares.
            fixed = fixed.replace("\"@id/", "\"@+id/");
            fixed = fixed.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // A percent dimen such as 50% becomes a fraction item.
            fixed = fixed.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                    "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            // Must run before the next step: the renamed declaration no longer contains
            // android:lStar, so only the other lines naming it are removed.
            fixed = fixed.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            fixed = fixed.replaceAll("(?m)^.*android:lStar.*\\R", "");
            fixed = fixStyleables(fixed);
            // Files left unchanged are not written back.
            if (!fixed.equals(text)) Files.writeString(xml, fixed);
        }
    }

    /** In declare-styleable: no format on android: attributes, and each attr once. */
    static String fixStyleables(String text) {
        // (?s) lets the lazy .*? span lines while still stopping at each block's own closing tag.
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(text);
        return m.replaceAll(r -> {
            Set<String> seen = new LinkedHashSet<>();
            StringBuilder out = new StringBuilder();
            // The -1 limit keeps trailing empty strings, so the last newline removed at the end
            // restores the original line count.
            for (String line : r.group().split("\n", -1)) {
                // Only self-closing attr tags match, so an attr with enum or flag children is
                // neither deduplicated nor changed.
                Matcher attr = Pattern.compile("<attr [^>]*name=\"([^\"]+)\"[^>]*/>").matcher(line);
                if (attr.find()) {
                    // The first line naming an attribute is kept and later ones are dropped.
                    if (!seen.add(attr.group(1))) continue;
                    if (attr.group(1).startsWith("android:")) line = line.replaceAll(" format=\"[^\"]*\"", "");
                }
                out.append(line).append('\n');
            }
            // Quoted so that $ or \ in the XML is not read as a group reference.
            return Matcher.quoteReplacement(out.substring(0, out.length() - 1));
        });
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> files = Files.walk(dir)) {
            return files.anyMatch(Files::isRegularFile);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            // Reverse path order puts children before their parents, so each directory is empty
            // when deleted.
            files.sorted((a, b) -> b.compareTo(a)).forEach(p -> {
                try {
                    Files.delete(p);
                } catch (IOException e) {
                    // The lambda cannot throw a checked exception, so the failure leaves
                    // deleteTree wrapped as UncheckedIOException.
                    throw new UncheckedIOException(e);
                }
            });
        }
    }
}
