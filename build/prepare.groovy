// Runs before Kotlin: copies the built sources, unpacks the AARs Maven leaves alone, links resources with
// Debian's aapt and compiles the R classes. Bound: project (MavenProject), log.
import java.nio.file.*
import java.util.zip.*
import javax.tools.ToolProvider

def base = project.basedir.toPath()
def target = Paths.get(project.build.directory)
def classes = Paths.get(project.build.outputDirectory)
Files.createDirectories(classes)

// 1. Sources: src/main/java less the files named in excluded-sources.txt (the list only shrinks).
def excluded = base.resolve(System.getProperty('excluded.sources', 'excluded-sources.txt')).toFile()
        .readLines()*.trim().findAll { it && !it.startsWith('#') } as Set
def srcRoot = base.resolve('src/main/java')
def out = Paths.get(project.properties['sources.dir'])
if (Files.exists(out)) out.toFile().deleteDir()
int copied = 0
Files.walk(srcRoot).filter { Files.isRegularFile(it) }.each { f ->
    def rel = srcRoot.relativize(f).toString()
    if (!excluded.contains(rel)) {
        def dest = out.resolve(rel)
        Files.createDirectories(dest.parent)
        Files.copy(f, dest)
        copied++
    }
}
log.info("sources: ${copied} built, ${excluded.size()} excluded")

// 2. AARs: classes into target/classes, manifest/R.txt/res/assets kept under target/aars/<name>.
def aarDir = target.resolve('aar-files')
def aars = target.resolve('aars')
def services = [:].withDefault { new LinkedHashSet<String>() }
def unpackJar = { InputStream jarIn ->
    def zin = new ZipInputStream(jarIn)
    def e
    while ((e = zin.nextEntry) != null) {
        def n = e.name
        if (e.directory || n == 'META-INF/MANIFEST.MF' || n.endsWith('module-info.class')) continue
        if (n.startsWith('META-INF/services/')) { services[n].addAll(new String(zin.readAllBytes(), 'UTF-8').readLines()*.trim().findAll { it && !it.startsWith('#') }); continue }
        def dest = classes.resolve(n)
        Files.createDirectories(dest.parent)
        Files.copy(zin, dest, StandardCopyOption.REPLACE_EXISTING)
    }
}
def fixValues = { String t ->
    t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    t = t.replaceAll(/<id\s+name="([^"]+)"\s*><\/id>/, '<item type="id" name="$1"/>')
    t = t.replaceAll(/<font\s+name="([^"]+)">([^<]*)<\/font>/, '<item type="font" name="$1">$2</item>')
    t = t.replaceAll(/<dimen\s+name="([^"]+)">([^<]*%)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
    t = t.replaceAll(/(?s)<declare-styleable[^>]*>.*?<\/declare-styleable>/) { String block ->
        def seen = new HashSet()
        block.replaceAll(/<attr\b([^>]*?)(\/>|>(?s:.*?)<\/attr>)/) { all, attrs, tail ->
            def name = (attrs =~ /name="([^"]+)"/).with { it.find() ? it.group(1) : '' }
            if (!seen.add(name)) return ''
            name.startsWith('android:') ? all.replaceAll(/\s+format="[^"]*"/, '') : all
        }
    }
    t
}
def macros = [:]
List libs = []
aarDir.toFile().listFiles().findAll { it.name.endsWith('.aar') }.sort { it.name }.each { aar ->
    def name = aar.name[0..-5]
    def dir = aars.resolve(name)
    def stamp = dir.resolve('.unpacked')
    if (!Files.exists(stamp) || stamp.toFile().lastModified() < aar.lastModified()) {
        if (Files.exists(dir)) dir.toFile().deleteDir()
        Files.createDirectories(dir)
        def zf = new ZipFile(aar)
        zf.entries().each { e ->
            def n = e.name
            if (e.directory) return
            if (n == 'classes.jar' || (n.startsWith('libs/') && n.endsWith('.jar'))) zf.getInputStream(e).withCloseable { unpackJar(it) }
            else if (n == 'AndroidManifest.xml' || n == 'R.txt' || n.startsWith('res/') || n.startsWith('assets/')) {
                def dest = dir.resolve(n)
                Files.createDirectories(dest.parent)
                Files.copy(zf.getInputStream(e), dest, StandardCopyOption.REPLACE_EXISTING)
            }
        }
        zf.close()
        Files.createFile(stamp)
    }
    def manifest = dir.resolve('AndroidManifest.xml')
    def pkg = Files.exists(manifest) ? (manifest.text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null } : null
    libs << [name: name, dir: dir, pkg: pkg]
    def res = dir.resolve('res')
    if (Files.exists(res)) Files.walk(res).filter { Files.isRegularFile(it) && it.toString().endsWith('.xml') && it.parent.fileName.toString().startsWith('values') }.each { f ->
        (f.text =~ /(?s)<macro\s+name="([^"]+)">(.*?)<\/macro>/).each { all, k, v -> macros[k] = v.trim() }
    }
}
services.each { n, lines ->
    def dest = classes.resolve(n)
    Files.createDirectories(dest.parent)
    dest.text = lines.join('\n') + '\n'
}

// aapt 10 reads aapt2's res forms only after these rewrites (BUILD-FACTS.md "Resources").
def fixRes = { Path res ->
    if (!Files.exists(res)) return
    Files.walk(res).filter { Files.isRegularFile(it) && it.toString().endsWith('.xml') }.each { f ->
        def t = f.text
        def o = t
        if (f.parent.fileName.toString().startsWith('values')) {
            t = fixValues(t).replaceAll(/(?s)<macro\s+name="[^"]+">.*?<\/macro>/, '')
        } else {
            t = t.replaceAll(/"@id\//, '"@+id/')
        }
        t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, k -> macros[k] ?: all }
        if (t != o) f.text = t
    }
}
libs.each { lib ->
    def mark = lib.dir.resolve('.fixed')
    if (!Files.exists(mark)) { fixRes(lib.dir.resolve('res')); Files.createFile(mark) }
}

// 3. aapt: one table for no.mellalin.app (and no.mellalin.dna), dependents' resources before their dependencies'.
def first = ['material', 'appcompat', 'appcompat-resources', 'constraintlayout', 'browser', 'cardview', 'recyclerview', 'navigation-ui', 'navigation-fragment', 'fragment']
def ordered = libs.findAll { Files.exists(it.dir.resolve('res')) }.sort { a, b ->
    def ia = first.findIndexOf { a.name.startsWith(it + '-') }; def ib = first.findIndexOf { b.name.startsWith(it + '-') }
    ia = ia < 0 ? 99 : ia; ib = ib < 0 ? 99 : ib
    ia <=> ib ?: a.name <=> b.name
}
def appRes = base.resolve('src/main/res')
def appManifest = base.resolve('src/main/AndroidManifest.xml')
def framework = target.resolve('framework/android-all-14-robolectric-10818077.jar')
def apk = target.resolve('resources.ap_')
def rTxtDir = target.resolve('r-txt')
def rSrc = target.resolve('generated-sources/r')
def assets = target.resolve('merged-assets')
if (!Files.exists(appManifest)) { log.warn('no src/main/AndroidManifest.xml: resources not linked'); return }
Files.createDirectories(appRes)
def inputsStamp = ([appManifest] + (Files.exists(appRes) ? Files.walk(appRes).filter { Files.isRegularFile(it) }.collect { it } : [])).collect { Files.getLastModifiedTime(it).toMillis() }.max() ?: 0
def stampFile = target.resolve('aapt.stamp')
def upToDate = Files.exists(stampFile) && Files.exists(apk) && stampFile.text == "${inputsStamp}"
if (!upToDate) {
    [rTxtDir, rSrc, assets].each { if (Files.exists(it)) it.toFile().deleteDir(); Files.createDirectories(it) }
    libs.each { lib ->
        def a = lib.dir.resolve('assets')
        if (Files.exists(a)) Files.walk(a).filter { Files.isRegularFile(it) }.each { f ->
            def d = assets.resolve(a.relativize(f).toString()); Files.createDirectories(d.parent); Files.copy(f, d, StandardCopyOption.REPLACE_EXISTING)
        }
    }
    // aapt 10 has no navigation type: its graphs are linked as xml and R.navigation names their ids below.
    def linkedRes = target.resolve('res')
    if (Files.exists(linkedRes)) linkedRes.toFile().deleteDir()
    def navigation = []
    Files.walk(appRes).filter { Files.isRegularFile(it) }.each { f ->
        def rel = appRes.relativize(f).toString()
        if (rel.startsWith('navigation/')) { navigation << f.fileName.toString() - '.xml'; rel = 'xml/' + f.fileName }
        def d = linkedRes.resolve(rel); Files.createDirectories(d.parent); Files.copy(f, d)
    }
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--max-res-version', '34',
               '-M', appManifest.toString(), '-I', framework.toString(), '-S', linkedRes.toString()]
    ordered.each { cmd += ['-S', it.dir.resolve('res').toString()] }
    cmd += ['-A', assets.toString(), '-J', rSrc.toString(), '-F', apk.toString(), '--output-text-symbols', rTxtDir.toString(),
            '--extra-packages', 'no.mellalin.dna']
    target.resolve('aapt.cmd').text = cmd.join('\n')
    def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def text = p.inputStream.text
    if (p.waitFor() != 0) { log.error(text); throw new RuntimeException('aapt failed') }
    if (navigation) ['no/mellalin/app', 'no/mellalin/dna'].each { dir ->
        def f = rSrc.resolve(dir + '/R.java')
        def t = f.text
        def ids = navigation.collect { n -> "        public static final int ${n}=" + (t =~ /(?s)class xml \{.*?public static final int ${n}=(0x[0-9a-f]+);/)[0][1] + ';' }
        f.text = t.replaceFirst(/public final class R \{/, "public final class R {\n    public static final class navigation {\n${ids.join('\n')}\n    }")
    }
    // Library R classes: each AAR's R.txt names, with the ids of the app's table (a name the table lacks keeps its own value).
    def table = [:]
    rTxtDir.resolve('R.txt').eachLine { l -> def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/; if (m.find()) table["${m.group(2)} ${m.group(3)}"] = m.group(4) }
    libs.findAll { it.pkg && Files.exists(it.dir.resolve('R.txt')) && it.pkg != 'no.mellalin.app' }.groupBy { it.pkg }.each { pkg, group ->
        def types = new TreeMap<String, List<String>>()
        def seen = new HashSet()
        group.each { lib -> lib.dir.resolve('R.txt').eachLine { l ->
            def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
            if (m.find() && seen.add("${m.group(2)} ${m.group(3)}")) {
                def v = table["${m.group(2)} ${m.group(3)}"] ?: m.group(4)
                types.computeIfAbsent(m.group(2)) { [] } << "    public static ${m.group(1)} ${m.group(3)} = ${m.group(1) == 'int[]' ? 'new int[]' + v : v};"
            }
        } }
        if (types.isEmpty()) return
        def f = rSrc.resolve(pkg.replace('.', '/') + '/R.java')
        Files.createDirectories(f.parent)
        f.text = "package ${pkg};\n\npublic final class R {\n" + types.collect { t, ls -> "  public static final class ${t} {\n${ls.join('\n')}\n  }\n" }.join('') + "}\n"
    }
    // Compile every R once here, so kotlinc and javac read classes, not megabytes of sources.
    def javac = ToolProvider.getSystemJavaCompiler()
    def files = Files.walk(rSrc).filter { it.toString().endsWith('.java') }.collect { it.toString() }
    if (javac.run(null, null, null, (['-nowarn', '-d', classes.toString(), '--release', '17'] + files) as String[]) != 0) throw new RuntimeException('javac of R failed')
    stampFile.text = "${inputsStamp}"
    log.info("aapt: linked ${ordered.size()} library resource folders, ${files.size()} R classes")
}

// 4. Robolectric reads the linked table and manifest (binary resources mode).
def cfg = Paths.get(project.build.testOutputDirectory).resolve('com/android/tools/test_config.properties')
Files.createDirectories(cfg.parent)
cfg.text = "android_merged_manifest=${appManifest}\nandroid_resource_apk=${apk}\nandroid_custom_package=no.mellalin.app\n"
