// Android build glue for a plain Maven (packaging "jar") project. Executed by gmavenplus-plugin
// (goal "execute", phase "initialize"): Maven has already resolved the project's dependencies
// (test scope) at that point, and nothing has been compiled yet.
//
//  1. AARs: every dependency of <type>aar</type> (direct or transitive, any scope) is unpacked to
//     target/aar/<groupId>/<artifactId>-<version>/ and its Maven Artifact object is re-pointed at
//     the unpacked classes.jar with a "jar" artifact handler, so maven-compiler-plugin,
//     kotlin-maven-plugin (incl. kapt) and surefire put it on their classpaths like any jar.
//     Jars in the AAR's libs/ are merged into that jar.
//  2. Resources: aapt (v1, Debian package "aapt") compiles src/main/res + every AAR's res/ against
//     framework-res.apk (API 29, Debian package "android-framework-res") plus a generated
//     "framework attr shim" (public attrs added in API 30+, ids taken from android-all's
//     android.R$attr), giving target/android/resources.ap_ and R.java for the app package and
//     for every AAR package (--extra-packages), compiled once straight into target/classes.
//  3. Robolectric: writes com/android/tools/test_config.properties into target/test-classes,
//     pointing at the manifest and resources.ap_ (binary resources mode).
//  4. Sources: target/src-main is a tree of symbolic links to src/main/java and stubs/java, less
//     the first-commit files listed in build-tools/not-compiling.txt (those that don't compile
//     yet); it is the project's sourceDirectory. stubs/backend (the backend stand-in and the
//     start) is added to the test sources. target/classpath.txt lists the compile classpath for
//     build-tools/kc.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.lang.reflect.Modifier
import java.util.jar.JarEntry
import java.util.jar.JarOutputStream
import java.util.zip.ZipFile

def props = project.properties
def basedir = project.basedir
def target = new File(project.build.directory)
def prop = { String name, String dflt ->
    (session.userProperties.getProperty(name) ?: props.getProperty(name) ?: dflt).trim()
}

def appPackage = prop('android.package', '')
def aapt = prop('android.aapt', 'aapt')
def frameworkRes = new File(prop('android.frameworkRes', '/usr/share/android-framework-res/framework-res.apk'))
def manifest = new File(basedir, prop('android.manifest', 'src/main/AndroidManifest.xml'))
def appRes = new File(basedir, prop('android.res', 'src/main/res'))
def stubRes = new File(basedir, 'stubs/res')
def appAssets = new File(basedir, prop('android.assets', 'src/main/assets'))
if (!appPackage) throw new IllegalStateException('property android.package is not set')
if (!frameworkRes.isFile()) throw new IllegalStateException("${frameworkRes} missing: apt-get install android-framework-res")

def run = { List<String> cmd ->
    log.debug(cmd.join(' '))
    def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def output = proc.inputStream.getText('UTF-8')
    if (proc.waitFor() != 0) {
        log.error(output)
        throw new IllegalStateException("command failed: ${cmd.join(' ')}")
    }
    output
}

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            def out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(dest.canonicalPath)) throw new IllegalStateException("bad zip entry ${e.name}")
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { i -> out.withOutputStream { o -> o << i } }
        }
    }
}

// AAPT2-era library resources that aapt v1 rejects, rewritten in the unpacked copy:
//  - <id name="x"/>            -> <item type="id" name="x"/>   ("Found tag id where item is expected")
//  - <attr name="android:x" format="..."/> inside <declare-styleable>: drop the format
//                               ("Attribute "android:alpha" has already been defined")
def sanitizeRes = { File resDir ->
    if (!resDir.isDirectory()) return
    resDir.eachFileRecurse { f ->
        //  - "@id/x" referring to an id declared later in the file -> "@+id/x" (aapt2 accepts it)
        if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('layout')) {
            def layout = f.getText('UTF-8')
            def declared = layout.replaceAll(/="@id\//, '="@+id/')
            if (declared != layout) f.setText(declared, 'UTF-8')
            return
        }
        if (!f.name.endsWith('.xml') || !f.parentFile.name.startsWith('values')) return
        def text = f.getText('UTF-8')
        def fixed = text.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        fixed = fixed.replaceAll(/<attr\b[^>]*>/) { String tag ->
            tag.contains('name="android:') ? tag.replaceAll(/\s+format="[^"]*"/, '') : tag
        }
        if (fixed != text) f.setText(fixed, 'UTF-8')
    }
}

// Support-library references of an AAR built before AndroidX, rewritten as Gradle's jetifier does
// (the classes these AARs use; first matching prefix wins)
def jetify = prop('android.jetify', '').tokenize(':, \n').collate(2).collect { it.join(':') } as Set
def supportToAndroidx = [
        'android/support/annotation/'                 : 'androidx/annotation/',
        'android/support/v4/view/ViewPager'           : 'androidx/viewpager/widget/ViewPager',
        'android/support/v4/view/'                    : 'androidx/core/view/',
        'android/support/v4/content/'                 : 'androidx/core/content/',
        'android/support/v4/widget/'                  : 'androidx/core/widget/',
        'android/support/v7/widget/RecyclerView'      : 'androidx/recyclerview/widget/RecyclerView',
        'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
        'android/support/design/widget/AppBarLayout'  : 'com/google/android/material/appbar/AppBarLayout',
        'android/support/v4/app/Fragment'             : 'androidx/fragment/app/Fragment',
        'android/support/v4/app/'                     : 'androidx/core/app/',
]
def remapper = new org.objectweb.asm.commons.Remapper() {
    @Override
    String map(String name) {
        def hit = supportToAndroidx.find { k, v -> name.startsWith(k) }
        hit ? hit.value + name.substring(hit.key.length()) : name
    }
}
// ARouter's route tables of the app, registered as the arouter-register Gradle plugin does: calls to
// LogisticsCenter.register(name) put at the end of its loadRouterMap(), so that ARouter.init doesn't scan dex files
def buildScript = new File(project.basedir, 'build-tools/android.groovy')
def logisticsCenter = 'com/alibaba/android/arouter/core/LogisticsCenter.class'
def arouterTables = prop('android.arouter.register', '').tokenize(', \n')
def registerRoutes = { org.objectweb.asm.tree.ClassNode cn ->
    def m = cn.methods.find { it.name == 'loadRouterMap' }
    def ret = m.instructions.toArray().find { it.opcode == org.objectweb.asm.Opcodes.RETURN }
    arouterTables.each { table ->
        m.instructions.insertBefore(ret, new org.objectweb.asm.tree.LdcInsnNode(table))
        m.instructions.insertBefore(ret, new org.objectweb.asm.tree.MethodInsnNode(org.objectweb.asm.Opcodes.INVOKESTATIC,
                'com/alibaba/android/arouter/core/LogisticsCenter', 'register', '(Ljava/lang/String;)V', false))
    }
    m.maxStack = Math.max(m.maxStack, 1)
}
def jetified = { File jar ->
    def out = new File(jar.parentFile, 'classes-androidx.jar')
    if (out.exists() && out.lastModified() >= jar.lastModified() && out.lastModified() >= buildScript.lastModified()) return out
    new JarOutputStream(new FileOutputStream(out)).withCloseable { o ->
        new ZipFile(jar).withCloseable { zf ->
            zf.entries().each { e ->
                if (e.directory) return
                byte[] bytes = zf.getInputStream(e).bytes
                if (e.name.endsWith('.class')) {
                    def cn = new org.objectweb.asm.tree.ClassNode()
                    new org.objectweb.asm.ClassReader(bytes).accept(new org.objectweb.asm.commons.ClassRemapper(cn, remapper), 0)
                    if (e.name == logisticsCenter) registerRoutes(cn)
                    def w = new org.objectweb.asm.ClassWriter(0)
                    cn.accept(w)
                    bytes = w.toByteArray()
                }
                o.putNextEntry(new JarEntry(e.name))
                o.write(bytes)
                o.closeEntry()
            }
        }
    }
    out
}

// ---- 1. AARs -> classpath -------------------------------------------------------------------
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.extension = 'jar'
jarHandler.language = 'java'
jarHandler.addedToClasspath = true

def aarRoot = new File(target, 'aar')
def libraries = []   // [package, unpacked dir], in Maven resolution order (nearest first)
File androidAll = null

project.artifacts.each { a ->
    if (a.groupId == 'org.robolectric' && a.artifactId == 'android-all') androidAll = a.file
    if (a.type != 'aar' || a.file == null || !a.file.name.endsWith('.aar')) return
    def dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.baseVersion}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.text != a.file.path || stamp.lastModified() < a.file.lastModified()) {
        dir.deleteDir()
        dir.mkdirs()
        unzip(a.file, dir)
        sanitizeRes(new File(dir, 'res'))
        stamp.text = a.file.path
    }
    def classesJar = new File(dir, 'classes.jar')
    if (!classesJar.exists()) new JarOutputStream(new FileOutputStream(classesJar)).close()
    if (jetify.contains("${a.groupId}:${a.artifactId}".toString())) classesJar = jetified(classesJar)
    def libJars = new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort() ?: []
    if (libJars) {   // classes.jar + libs/*.jar merged, so that one artifact carries them all
        def merged = new File(dir, 'classes-with-libs.jar')
        if (!merged.exists()) {
            def seen = [] as Set
            new JarOutputStream(new FileOutputStream(merged)).withCloseable { out ->
                ([classesJar] + libJars).each { jar ->
                    new ZipFile(jar).withCloseable { zf ->
                        zf.entries().each { e ->
                            if (e.directory || !seen.add(e.name) || e.name ==~ /META-INF\/[^\/]+\.(SF|RSA|DSA|EC)/) return
                            out.putNextEntry(new JarEntry(e.name))
                            zf.getInputStream(e).withCloseable { i -> out << i }
                            out.closeEntry()
                        }
                    }
                }
            }
        }
        classesJar = merged
    }
    // mutate the resolved Artifact in place: Maven re-applies its cached resolution result (the
    // same objects) before later mojos, so objects added to project.artifacts would be lost
    a.file = classesJar
    a.artifactHandler = jarHandler
    def aarManifest = new File(dir, 'AndroidManifest.xml')
    def pkg = aarManifest.exists() ? javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(aarManifest).documentElement.getAttribute('package') : ''
    def rTxt = new File(dir, 'R.txt')
    if (pkg && (new File(dir, 'res').isDirectory() || (rTxt.exists() && rTxt.length() > 0))) libraries << [pkg, dir]
}

// ---- 2a. framework attr shim: public attrs newer than framework-res.apk -----------------------
def outDir = new File(target, 'android')
outDir.mkdirs()
def includes = [frameworkRes]
if (androidAll != null) {
    def shimApk = new File(outDir, 'framework-attr-shim.apk')
    if (!shimApk.exists() || shimApk.lastModified() < androidAll.lastModified()) {
        def known = [] as Set
        def maxId = 0
        run([aapt, 'dump', 'resources', frameworkRes.path]).eachLine { line ->
            def m = line =~ /^\s+spec resource 0x(0101[0-9a-f]{4}) android:attr\/(\S+):/
            if (m) { known << m.group(2); maxId = Math.max(maxId, Integer.parseInt(m.group(1), 16)) }
        }
        def newer = [:] as TreeMap   // id -> name
        new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null).withCloseable { cl ->
            cl.loadClass('android.R$attr').declaredFields.each { f ->
                if (Modifier.isStatic(f.modifiers) && f.type == int.class) {
                    int id = f.getInt(null)
                    if (id > maxId && (id >>> 16) == 0x0101 && !known.contains(f.name)) newer[id] = f.name
                }
            }
        }
        def shimDir = new File(outDir, 'framework-attr-shim')
        shimDir.deleteDir()
        new File(shimDir, 'res/values').mkdirs()
        new File(shimDir, 'AndroidManifest.xml').text =
                '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
        new File(shimDir, 'res/values/attrs.xml').text = "<resources>\n" +
                newer.values().collect { "  <attr name=\"${it}\"/>\n" }.join('') + "</resources>\n"
        new File(shimDir, 'res/values/public.xml').text = "<resources>\n" +
                newer.collect { id, n -> "  <public type=\"attr\" name=\"${n}\" id=\"0x${Integer.toHexString(id)}\"/>\n" }.join('') +
                "</resources>\n"
        run([aapt, 'package', '-f', '-x', '-M', new File(shimDir, 'AndroidManifest.xml').path,
             '-S', new File(shimDir, 'res').path, '-F', shimApk.path])
        log.info("framework attr shim: ${newer.size()} attrs newer than ${frameworkRes.name} (max 0x${Integer.toHexString(maxId)})")
    }
    includes << shimApk
}

// ---- 2b. aapt: R.java + resources.ap_ --------------------------------------------------------
def rSrc = new File(outDir, 'r-src')
def apk = new File(outDir, 'resources.ap_')
rSrc.deleteDir()      // drop R classes of libraries that are no longer dependencies
rSrc.mkdirs()
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-J', rSrc.path, '-F', apk.path]
includes.each { cmd += ['-I', it.path] }
// the first -S wins: app resources, then libraries in Maven resolution order
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
if (stubRes.isDirectory()) cmd += ['-S', stubRes.path]
libraries.each { pkg, dir -> def r = new File(dir, 'res'); if (r.isDirectory()) cmd += ['-S', r.path] }
if (appAssets.isDirectory()) cmd += ['-A', appAssets.path]
libraries.each { pkg, dir -> def as_ = new File(dir, 'assets'); if (as_.isDirectory()) cmd += ['-A', as_.path] }
// the library packages, and the packages whose R the app's code imports for its own resources
def extraPkgs = (libraries.collect { it[0] } + prop('android.extraPackages', '').tokenize(':, \n'))
        .findAll { it != appPackage }.unique()
if (extraPkgs) cmd += ['--extra-packages', extraPkgs.join(':')]
run(cmd)

// ---- 2c. compile the R classes once (javac in this JVM) straight into target/classes ---------
// As sources they would be parsed again by kapt, kotlinc and javac (~1 MB of R.java per package);
// target/classes is on the classpath of all of them and of surefire.
def rJavaFiles = []
rSrc.eachFileRecurse { if (it.name == 'R.java') rJavaFiles << it }
rJavaFiles.sort()
def digest = java.security.MessageDigest.getInstance('SHA-256')
rJavaFiles.each { digest.update(it.path.bytes); digest.update(it.bytes) }
def rHash = digest.digest().encodeHex().toString()
def classesDir = new File(project.build.outputDirectory)
def rStamp = new File(outDir, 'r-classes.sha256')
def appR = new File(classesDir, appPackage.replace('.', '/') + '/R.class')
if (!rStamp.exists() || rStamp.text != rHash || !appR.exists()) {
    classesDir.mkdirs()
    def javac = javax.tools.ToolProvider.systemJavaCompiler
    def args = ['-nowarn', '-proc:none', '-encoding', 'UTF-8', '--release', prop('java.release', '17'),
                '-d', classesDir.path] + rJavaFiles*.path
    if (javac.run(null, null, null, args as String[]) != 0) throw new IllegalStateException('javac failed on R.java')
    rStamp.text = rHash
}
log.info("aapt: ${apk.name} + R classes for ${appPackage} and ${extraPkgs.size()} library packages")

// ---- 3. Robolectric test_config.properties ---------------------------------------------------
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def p = new Properties()
p['android_merged_manifest'] = manifest.absolutePath
p['android_resource_apk'] = apk.absolutePath
p['android_custom_package'] = appPackage
cfg.withWriter('ISO-8859-1') { w -> p.store(w, null) }

// ---- 4. source tree without the files that don't compile yet ------------------------------
def excluded = [] as Set
def listFile = new File(basedir, 'build-tools/not-compiling.txt')
if (listFile.exists()) listFile.eachLine { l -> l = l.trim(); if (l && !l.startsWith('#')) excluded << l }
def farm = new File(project.build.sourceDirectory)
farm.deleteDir()
farm.mkdirs()
def linked = 0
[new File(basedir, 'src/main/java'), new File(basedir, 'stubs/java')].each { root ->
    if (!root.isDirectory()) return
    root.eachFileRecurse { f ->
        if (!f.isFile() || !(f.name.endsWith('.java') || f.name.endsWith('.kt'))) return
        def rel = basedir.toPath().relativize(f.toPath()).toString()
        if (excluded.contains(rel)) return
        def link = new File(farm, root.toPath().relativize(f.toPath()).toString())
        link.parentFile.mkdirs()
        if (java.nio.file.Files.isSymbolicLink(link.toPath())) {   // the first root wins
            log.warn("${rel} stands in src/main/java too: left out")
            return
        }
        java.nio.file.Files.createSymbolicLink(link.toPath(), f.toPath())
        linked++
    }
}
def backend = new File(basedir, 'stubs/backend')
if (backend.isDirectory()) project.addTestCompileSourceRoot(backend.path)
log.info("sources: ${linked} files linked into ${farm.name}, ${excluded.size()} listed as not compiling yet")
def cp = project.artifacts.findAll { it.scope in ['compile', 'provided', 'runtime', 'system'] }.collect { it.file.path }
new File(target, 'classpath.txt').text = ([project.build.outputDirectory] + cp).join(File.pathSeparator)
new File(target, 'test-classpath.txt').text = ([project.build.testOutputDirectory, project.build.outputDirectory] +
        project.artifacts.collect { it.file.path }).join(File.pathSeparator)
