// Build helper, run by the pom as a JDK single-file program: puts every AAR's classes on the class
// path, makes R and the resources apk with Debian's aapt (v1), and writes Robolectric's config.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Unpacks the listed AARs, copies their jar classes into the main or test class directory, and
 * rewrites each library res tree in place so the v1 aapt can link it. It then stages the app's
 * resources, merges assets, and runs aapt to produce the resource apk and R sources, retrying
 * after turning unknown android: attributes into local ones. An R.navigation class is added, all R
 * sources are compiled into the class directory, and the test config is written. Two files in the
 * work directory carry state between runs: extracted.txt lets class files that are no longer
 * produced be deleted, and stamp.txt lets the resource step be skipped when its inputs are
 * unchanged.
 */
public class AndroidResources {
    /**
     * Read directly by main and writeConfig; its toString is also part of the stamp, so changing
     * any option forces the resource step to run again.
     */
    static Map<String, String> opt = new HashMap<>();
    static Path work, classes, testClasses;
    /**
     * Resource directories whose -vN qualifier is above this level are deleted by fixLibraryRes.
     */
    static int maxApi;

    public static void main(String[] args) throws Exception {
        // Splits at the first '=', so a value may itself contain '='; an argument with no '='
        // makes substring throw.
        for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
        work = Paths.get(opt.get("work"));
        classes = Paths.get(opt.get("classes"));
        testClasses = Paths.get(opt.get("testClasses"));
        maxApi = Integer.parseInt(opt.getOrDefault("maxApi", "29"));
        Files.createDirectories(work);
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        // Only the AARs in aarMain put classes in the main directory and have their res and
        // manifest package linked; the other AARs in aarAll only add test classes.
        List<Path> main = readList(opt.get("aarMain")), all = readList(opt.get("aarAll"));
        Set<Path> mainSet = new HashSet<>(main);

        // 1. classes of every AAR
        Path record = work.resolve("extracted.txt");
        Set<String> old = Files.exists(record) ? new HashSet<>(Files.readAllLines(record)) : new HashSet<>();
        Set<String> now = new TreeSet<>();
        List<Path> aarDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (Path aar : all) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = work.resolve("aar").resolve(name);
            // The .done marker is written only after unzipping and rewriting finish, so an
            // interrupted extraction is wiped and redone on the next run rather than reused
            // half-rewritten.
            if (!Files.exists(dir.resolve(".done"))) {
                deleteTree(dir);
                unzip(aar, dir);
                fixLibraryRes(dir.resolve("res"));
                Files.writeString(dir.resolve(".done"), "");
            }
            Path target = mainSet.contains(aar) ? classes : testClasses;
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
            // Paths from test-only AARs are recorded too, so the cleanup below sees every file
            // this run produced.
            for (Path jar : jars) now.addAll(extractJar(jar, target));
            // Resources and manifest packages of test-only AARs never reach aapt.
            if (!mainSet.contains(aar)) continue;
            if (Files.isDirectory(dir.resolve("res"))) aarDirs.add(dir);
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // Each package appears once, in first-seen order; the list becomes aapt's
            // --extra-packages, so an R class is also written for each library package.
            if (pkg != null && !packages.contains(pkg)) packages.add(pkg);
        }
        // A class file copied on the last run but by no jar now, for example after an AAR is
        // dropped from the list, is deleted.
        for (String f : old) if (!now.contains(f)) Files.deleteIfExists(Paths.get(f));
        Files.write(record, now);

        // 2. resources, skipped when nothing they depend on changed
        Path appRes = Paths.get(opt.get("res")), assets = Paths.get(opt.get("assets")), manifest = Paths.get(opt.get("manifest"));
        // AAR directories enter the stamp only by their paths, because their contents stay fixed
        // once .done exists. The app inputs and the tool are hashed by content.
        String stamp = hash(Stream.of(appRes, assets, manifest, Paths.get(opt.get("tool"))).collect(Collectors.toList()))
                + String.join(";", packages) + aarDirs + opt;
        Path stampFile = work.resolve("stamp.txt");
        Path apk = work.resolve("resources.ap_");
        // Skipping needs the apk, a matching stamp and the compiled app R.class. The config is
        // still written, so the test properties exist even when no build happens.
        if (Files.exists(apk) && Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(classes.resolve(opt.get("package").replace('.', '/') + "/R.class"))) {
            writeConfig(manifest, apk, assets);
            return;
        }
        // The staging directory is rebuilt from scratch on every run, so deleted app resources do
        // not linger.
        Path staged = work.resolve("res");
        deleteTree(staged);
        List<String> navs = stageAppRes(appRes, staged);
        Path mergedAssets = work.resolve("assets");
        deleteTree(mergedAssets);
        // copyTree never overwrites a file, so the app's assets win over library assets, and an
        // earlier AAR wins over a later one at the same path.
        if (Files.isDirectory(assets)) copyTree(assets, mergedAssets);
        for (Path d : aarDirs) if (Files.isDirectory(d.resolve("assets"))) copyTree(d.resolve("assets"), mergedAssets);
        Path rDir = work.resolve("r");
        // Every attempt clears the R output first, so no sources from a failed attempt are
        // compiled.
        for (int attempt = 0; ; attempt++) {
            deleteTree(rDir);
            Files.createDirectories(rDir);
            // The staged app res is the first -S, giving it priority over the AAR res directories
            // appended after it. --auto-add-overlay lets those directories add resources the app
            // lacks, and --non-constant-id makes the R fields non-final.
            List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
                    "-M", manifest.toString(), "-I", opt.get("framework"), "-J", rDir.toString(), "-F", apk.toString(),
                    "--min-sdk-version", opt.get("minSdk"), "--target-sdk-version", opt.get("targetSdk"), "-S", staged.toString()));
            for (Path d : aarDirs) { cmd.add("-S"); cmd.add(d.resolve("res").toString()); }
            if (Files.isDirectory(mergedAssets)) { cmd.add("-A"); cmd.add(mergedAssets.toString()); }
            if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
            // Saved for running by hand; arguments are joined with spaces and not quoted.
            Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd));
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            // All output is read before waitFor, so a full pipe cannot stall aapt.
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() == 0) break;
            // an android: attribute newer than the framework apk becomes a local one
            Matcher m = Pattern.compile("unable to find attribute android:(\\w+)").matcher(out);
            Set<String> missing = new TreeSet<>();
            while (m.find()) missing.add(m.group(1));
            // Stops when the failure names no missing attribute, or after seven failed runs
            // (attempts 0 to 6), printing aapt's output.
            if (missing.isEmpty() || attempt > 5) { System.err.println(out); throw new RuntimeException("aapt failed"); }
            List<Path> roots = new ArrayList<>(List.of(staged));
            for (Path d : aarDirs) roots.add(d.resolve("res"));
            for (Path root : roots) for (Path f : xmlFiles(root)) {
                String s = Files.readString(f), t = s;
                for (String a : missing) t = t.replace("<attr name=\"android:" + a + "\"/>", "<attr name=\"android_" + a + "\" format=\"float|reference|color|dimension|integer|boolean|string\"/>")
                        .replace("name=\"android:" + a + "\"", "name=\"android_" + a + "\"");
                // Only files that actually changed are rewritten.
                if (!t.equals(s)) Files.writeString(f, t);
            }
        }
        // R.navigation: aapt v1 has no navigation type, the graphs are xml resources
        Path appR = rDir.resolve(opt.get("package").replace('.', '/')).resolve("R.java");
        String r = Files.readString(appR);
        StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
        for (String n : navs) nav.append("        public static int ").append(n).append(" = xml.").append(n).append(";\n");
        nav.append("    }\n}\n");
        // Cuts R.java's final '}' and appends the navigation class, which closes the file again.
        // Each field aliases an xml id: navigation/main_graph.xml, staged as xml/main_graph.xml,
        // gives R.navigation.main_graph = xml.main_graph.
        r = r.substring(0, r.lastIndexOf('}')) + nav;
        Files.writeString(appR, r);
        List<File> rFiles;
        // Collects the app's R.java and one R.java per extra library package.
        try (Stream<Path> s = Files.walk(rDir)) { rFiles = s.filter(x -> x.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList()); }
        JavaCompiler jc = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = jc.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            // Compiled straight into the main class directory without debug info.
            boolean ok = jc.getTask(null, fm, null, List.of("-d", classes.toString(), "-nowarn", "-g:none", "--release", "17"), null,
                    fm.getJavaFileObjectsFromFiles(rFiles)).call();
            if (!ok) throw new RuntimeException("R did not compile");
        }
        // Written only after R compiles, so a failure anywhere above leaves a mismatched stamp and
        // the next run redoes the whole step.
        Files.writeString(stampFile, stamp);
        writeConfig(manifest, apk, mergedAssets);
    }

    static void writeConfig(Path manifest, Path apk, Path assets) throws IOException {
        // Placed on the test class path under the name and keys Robolectric reads its Android
        // paths from.
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        String s = "android_merged_manifest=" + manifest.toAbsolutePath() + "\nandroid_resource_apk=" + apk.toAbsolutePath()
                + "\nandroid_custom_package=" + opt.get("package") + "\n";
        Path merged = work.resolve("assets");
        // The merged-assets line is written only when work/assets exists, that is, when the app or
        // a main AAR had assets.
        if (Files.isDirectory(merged)) s += "android_merged_assets=" + merged.toAbsolutePath() + "\n";
        Files.writeString(cfg, s);
    }

    static List<Path> readList(String file) throws IOException {
        // The file holds one list of paths joined by the platform path separator. A blank file
        // gives an empty list, and a missing file throws.
        String s = Files.readString(Paths.get(file)).trim();
        if (s.isEmpty()) return new ArrayList<>();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static List<String> extractJar(Path jar, Path target) throws IOException {
        List<String> out = new ArrayList<>();
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                // Skips directories, module descriptors, the jar manifest and signature files.
                // Every other entry is copied with REPLACE_EXISTING, so for a duplicate class name
                // the last jar in the list wins.
                if (e.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")
                        || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
                Path f = target.resolve(n);
                out.add(f.toString());
                Files.createDirectories(f.getParent());
                // Copying from the ZipInputStream reads only the current entry.
                Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return out;
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                Path f = dir.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves dir, such as ../x, is skipped.
                if (!f.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(f); continue; }
                Files.createDirectories(f.getParent());
                Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="..." attribute found by regex, without parsing XML; null when
        // there is none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static int version(String dirName) {
        // values-v31 gives 31, values-land-v26 gives 26, and values or values-vi give 0, because
        // the digits must be followed by '-' or the end of the name.
        Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(dirName);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    /** Rewrites one res/ tree in place so that aapt v1 links it. */
    static void fixLibraryRes(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.list(res)) {
            // With maxApi 29, a values-v30 directory is deleted; unqualified directories count as
            // 0 and are always kept.
            for (Path d : s.collect(Collectors.toList())) if (version(d.getFileName().toString()) > maxApi) deleteTree(d);
        }
        Map<String, String> macros = new HashMap<>();
        // Only macros whose body contains no '<' match. Definitions are collected from every
        // values file of this tree into one map, so a later definition of the same name replaces
        // an earlier one.
        Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : xmlFiles(res)) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            String s = Files.readString(f);
            Matcher m = macro.matcher(s);
            boolean any = false;
            while (m.find()) { macros.put(m.group(1), m.group(2).trim()); any = true; }
            // Removes the macro elements together with their leading whitespace.
            if (any) Files.writeString(f, macro.matcher(s).replaceAll(""));
        }
        for (Path f : xmlFiles(res)) {
            String s = Files.readString(f), t = s;
            // A reference is replaced only when a quote or '<' follows it, so "@macro/m" in an
            // attribute or as element text becomes the macro body.
            for (Map.Entry<String, String> e : macros.entrySet()) t = t.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                    .replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
            t = fixText(f, t);
            if (!t.equals(s)) Files.writeString(f, t);
            // Runs after the rewritten text is saved, because inline rereads the file from disk.
            if (t.contains("<aapt:attr")) inline(f);
        }
    }

    static String fixText(Path f, String t) {
        if (f.getParent().getFileName().toString().startsWith("values")) {
            // In values files: <id name="x"/> becomes <item type="id" name="x"/>, declarations of
            // android: attrs lose their format, and <dimen name="w">50%</dimen> becomes a fraction
            // item holding 50%.
            t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                 .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                 .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"android:", "<attr name=\"android:")
                 .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                 .replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        } else {
            // Outside values, every "@id/ becomes "@+id/, so a reference also declares the id when
            // no file defines it.
            t = t.replace("\"@id/", "\"@+id/");
        }
        return t;
    }

    /** Moves each inline <aapt:attr> resource to a file of its own, innermost first. */
    static void inline(Path f) throws IOException {
        String s = Files.readString(f);
        String base = f.getFileName().toString().replaceAll("\\.xml$", "");
        String qual = f.getParent().getFileName().toString().replaceFirst("^[a-z]+", "");
        // The body may not contain another <aapt:attr, so the match is always an innermost one.
        // The loop re-runs the pattern on the updated text until nothing matches, which unwinds
        // nested blocks from the inside out.
        Pattern p = Pattern.compile("<aapt:attr name=\"([^\"]+)\">((?:(?!<aapt:attr).)*?)</aapt:attr>", Pattern.DOTALL);
        int n = 0;
        for (Matcher m; (m = p.matcher(s)).find(); n++) {
            String attr = m.group(1), body = m.group(2).trim();
            // The type comes from the attribute name's suffix: one ending in animation goes to
            // animator, one ending in interpolator goes to interpolator, and anything else goes to
            // drawable.
            String type = attr.endsWith("animation") ? "animator" : attr.endsWith("interpolator") ? "interpolator" : "drawable";
            String name = base + "__inline" + n;
            // The new file has no outer root element, so the android namespace, and the aapt one
            // when still used, are declared on its first element.
            body = body.replaceFirst("<([\\w.:-]+)", "<$1 xmlns:android=\"http://schemas.android.com/apk/res/android\""
                    + (body.contains("aapt:") ? " xmlns:aapt=\"http://schemas.android.com/aapt\"" : ""));
            // Keeps the source directory's qualifiers: in drawable-v24/ic.xml, qual is -v24, so
            // the first block goes to drawable-v24/ic__inline0.xml.
            Path dir = f.getParent().getParent().resolve(type + qual);
            Files.createDirectories(dir);
            Files.writeString(dir.resolve(name + ".xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + body);
            int start = m.start();
            int close = s.lastIndexOf('>', start - 1);
            // close is the last '>' before the block, and the reference attribute is inserted just
            // before it. The block's own text is then dropped.
            s = s.substring(0, close) + " " + attr + "=\"@" + type + "/" + name + "\"" + s.substring(close, start) + s.substring(m.end());
        }
        Files.writeString(f, s);
    }

    /** Copies the app's res/ to the staging dir: navigation graphs become xml, then the usual rewrites. */
    static List<String> stageAppRes(Path res, Path staged) throws IOException {
        List<String> navs = new ArrayList<>();
        // A missing app res directory still yields an empty staged directory, because aapt is
        // always given it as -S.
        if (!Files.isDirectory(res)) { Files.createDirectories(staged); return navs; }
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = res.relativize(f);
                String dir = rel.getName(0).toString();
                if (dir.startsWith("navigation")) {
                    // Qualifiers are kept, so navigation-land becomes xml-land. A graph present in
                    // several qualified directories is listed only once.
                    dir = "xml" + dir.substring("navigation".length());
                    String navName = f.getFileName().toString().replaceAll("\\.xml$", "");
                    if (!navs.contains(navName)) navs.add(navName);
                }
                Path out = staged.resolve(dir).resolve(rel.subpath(1, rel.getNameCount()));
                Files.createDirectories(out.getParent());
                // Every @navigation/ reference in any XML file becomes @xml/ to match the moved
                // graphs; other files are copied byte for byte.
                if (f.toString().endsWith(".xml")) Files.writeString(out, Files.readString(f).replace("@navigation/", "@xml/"));
                else Files.copy(f, out);
            }
        }
        // Applies the same rewrites as for library trees, including deleting directories above
        // maxApi.
        fixLibraryRes(staged);
        return navs;
    }

    static List<Path> xmlFiles(Path root) throws IOException {
        if (!Files.isDirectory(root)) return List.of();
        try (Stream<Path> s = Files.walk(root)) { return s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList()); }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(f).toString());
                if (Files.exists(out)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(f, out);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order visits children before their parents, so every directory is already empty
        // when it is deleted.
        try (Stream<Path> s = Files.walk(p)) { for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f); }
    }

    static String hash(List<Path> roots) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        for (Path root : roots) {
            if (!Files.exists(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                // Files are sorted for a stable order. Each file's path string goes into the
                // digest before its bytes, so a rename or a move changes the hash even when the
                // contents do not.
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    md.update(f.toString().getBytes(StandardCharsets.UTF_8));
                    md.update(Files.readAllBytes(f));
                }
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }
}
