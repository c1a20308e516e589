// Runs before compilation (gmavenplus, generate-sources):
// 1. mirrors src/main/java, less the files and folders named in left-out.txt, into target/included-src;
// 2. unpacks every AAR dependency, puts its classes.jar on the class path, and fixes its res/ for Debian's aapt;
// 3. compiles the app's res/ with the AARs' res/ (aapt2) into the resource package that Robolectric loads, pinning
//    every resource to the number that the project's own R classes give, and writes R for the AAR packages.
import java.nio.file.*
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor

def base = project.basedir.toPath()
def target = Paths.get(project.build.directory)

// 1. sources
def leftOut = base.resolve('left-out.txt').readLines()*.trim().findAll { it && !it.startsWith('#') }
def srcRoot = base.resolve('src/main/java')
def included = target.resolve('included-src')
included.toFile().deleteDir()
Files.createDirectories(included)
Files.walk(srcRoot).filter { Files.isRegularFile(it) }.each { f ->
    def rel = srcRoot.relativize(f).toString()
    if (leftOut.any { it.endsWith('/') ? rel.startsWith(it) : rel == it }) return
    def to = included.resolve(rel)
    Files.createDirectories(to.parent)
    Files.copy(f, to, StandardCopyOption.COPY_ATTRIBUTES)
}
// classes of files taken back onto the list must not linger on the class path
new File(project.build.outputDirectory).deleteDir()
def rDir = target.resolve('generated-sources/r')
project.addCompileSourceRoot(base.resolve('stubs').toString())
project.addCompileSourceRoot(rDir.toString())

// 2. AARs
def aarRoot = target.resolve('aar')
def resDirs = [], packages = []
def classpathHandler = new DefaultArtifactHandler('aar')
classpathHandler.addedToClasspath = true
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = aarRoot.resolve("${a.groupId}_${a.artifactId}-${a.version}")
    if (!Files.exists(dir.resolve('.done'))) {
        dir.toFile().deleteDir()
        def aar = a.file
        if (a.groupId == 'io.github.scwang90') { // built on the support library: rewrite to androidx
            def out = aarRoot.resolve("jetified/${a.artifactId}.aar").toFile()
            out.parentFile.mkdirs()
            def companion = Processor.getField('Companion').get(null)
            def processor = companion.createProcessor3$default(companion,
                    ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null, 0x7e, null)
            processor.transform([new FileMapping(aar, out)] as Set, false)
            aar = out
        }
        new ZipFile(aar).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { e ->
                def to = dir.resolve(e.name)
                Files.createDirectories(to.parent)
                zip.getInputStream(e).withCloseable { Files.copy(it, to) }
            }
        }
        fixRes(dir.resolve('res'))
        Files.createFile(dir.resolve('.done'))
    }
    if (Files.exists(dir.resolve('classes.jar'))) {
        a.file = dir.resolve('classes.jar').toFile()
        a.artifactHandler = classpathHandler
    }
    def res = dir.resolve('res')
    if (Files.isDirectory(res) && res.toFile().list().length > 0) {
        resDirs << res
        packages << (dir.resolve('AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    }
}

// Debian's aapt knows framework attributes up to API 29 and older value syntax
def fixRes(Path res) {
    if (!Files.isDirectory(res)) return
    res.toFile().eachDir { d -> if (d.name.endsWith('-v31')) d.deleteDir() }
    res.toFile().eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        def t = f.text, o = t
        if (f.parentFile.name.startsWith('values')) {
            t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
            t = t.replaceAll(/<dimen name="([^"]+)">(\d+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
        } else if (f.parentFile.name.startsWith('layout')) {
            t = t.replace('"@id/', '"@+id/')
        }
        if (t != o) f.text = t
    }
}

// 3. resources
def robo = target.resolve('robolectric')
Files.createDirectories(robo)
def appRes = base.resolve('src/main/res')
def manifest = robo.resolve('AndroidManifest.xml')
manifest.text = base.resolve('src/main/AndroidManifest.xml').text.replace('${applicationId}', 'com.selsano.www')
def run = { List cmd ->
    def proc = cmd.execute()
    def err = new StringBuilder()
    proc.consumeProcessOutput(err, err)
    if (proc.waitFor() != 0) throw new RuntimeException("${cmd[0]} ${cmd[1]} failed:\n${err}")
}
// aapt2 (Debian's aapt package): aapt 1 wants attr as the first type, while the R classes put anim there
def compiled = resDirs.collect { r ->
    def flata = r.resolveSibling('res.flata')
    if (!Files.exists(flata)) run(['aapt2', 'compile', '--dir', r.toString(), '-o', flata.toString()])
    flata
}
if (Files.isDirectory(appRes)) {
    def flata = robo.resolve('app.flata')
    run(['aapt2', 'compile', '--dir', appRes.toString(), '-o', flata.toString()])
    compiled << flata
}
// stable ids from the own R classes (all of them, compiled or not); a style's R field has '_' where its name has '.'
def styles = [:]
if (Files.isDirectory(appRes.resolve('values'))) appRes.resolve('values').toFile().eachFile { f ->
    (f.text =~ /<style name="([^"]+)"/).each { m -> styles[m[1].replace('.', '_')] = m[1] }
}
def pinned = [:]
Files.walk(srcRoot).filter { it.fileName.toString() == 'R.java' }.each { f ->
    def type = null
    f.eachLine { l ->
        def c = l =~ /class (\w+) \{/
        if (c) type = c[0][1]
        def m = l =~ /^\s*(?:public (?:static final|final static) int )?(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);/
        if (m && type != 'styleable') {
            def name = type == 'style' ? (styles[m[0][1]] ?: m[0][1]) : m[0][1]
            pinned["${type}/${name}"] = m[0][2].startsWith('0x') ? Long.parseLong(m[0][2].substring(2), 16) : Long.parseLong(m[0][2])
        }
    }
}
def stableIds = robo.resolve('stable-ids.txt')
stableIds.text = pinned.collect { k, v -> "com.selsano.www:${k} = 0x${Long.toHexString(v)}" }.join('\n') + '\n'
rDir.toFile().deleteDir()
Files.createDirectories(rDir)
def cmd = ['aapt2', 'link', '--auto-add-overlay', '--no-version-vectors', '--manifest', manifest.toString(),
           '-I', '/usr/share/android-framework-res/framework-res.apk', '--stable-ids', stableIds.toString()]
compiled.each { cmd += ['-R', it.toString()] } // overlays: AARs first, the app's res last
if (Files.isDirectory(base.resolve('src/main/assets'))) cmd += ['-A', base.resolve('src/main/assets').toString()]
cmd += ['-o', robo.resolve('resources.ap_').toString(), '--java', rDir.toString()]
if (packages) cmd += ['--extra-packages', packages.unique().join(':')]
run(cmd)
// the app's R classes are the project's own: keep only the AAR packages' R
rDir.resolve('com/selsano/www').toFile().deleteDir()
def config = target.resolve('test-classes/com/android/tools/test_config.properties')
Files.createDirectories(config.parent)
config.text = "android_merged_manifest=${manifest}\nandroid_resource_apk=${robo.resolve('resources.ap_')}\n" +
        "android_merged_assets=${base.resolve('src/main/assets')}\nandroid_custom_package=com.selsano.www\n"
