// Links src/main/res and src/main/assets with the res/ of every AAR through Debian's aapt,
// making target/resources.ap_ and R for the app and each library package, and tells
// Robolectric where they are (com/android/tools/test_config.properties on the test class path).
def target = new File(project.build.directory)
def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
def res = new File(project.basedir, 'src/main/res')
def assets = new File(project.basedir, 'src/main/assets')
def apk = new File(target, 'resources.ap_')
def rDir = new File(target, 'generated-sources/r')
def order = new File(target, 'aars/order.txt')
def libs = order.readLines().collect { new File(it) }.findAll { new File(it, 'res').directory }

def newest = { File f -> long m = f.lastModified(); if (f.directory) f.eachFileRecurse { m = Math.max(m, it.lastModified()) }; m }
long changed = [manifest, res, assets, order].findAll { it.exists() }.collect { newest(it) }.max()

if (!apk.exists() || apk.lastModified() < changed || !rDir.directory) {
    // aapt 1 knows API 29: each library's res/ is copied with the few edits that let it link.
    def fixed = libs.collect { lib ->
        def dir = new File(target, "aapt-res/${lib.name}")
        def stamp = new File(dir.path + '.version')
        def version = new File(lib, '.version').text
        if (!stamp.exists() || stamp.text != version) {
            dir.deleteDir()
            def macros = [:]
            new File(lib, 'res').eachFileRecurse { f ->
                if (f.name.endsWith('.xml')) {
                    (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { all, n, v -> macros[n] = v }
                }
            }
            def inline = { String s ->
                for (int i = 0; i < 5 && s.contains('@macro/'); i++) {
                    s = s.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }
                }
                s
            }
            new File(lib, 'res').eachDir { d ->
                def v = (d.name =~ /-v(\d+)$/)
                if (v.find() && v.group(1).toInteger() >= 30) return
                d.eachFile { f ->
                    def out = new File(dir, "${d.name}/${f.name}")
                    out.parentFile.mkdirs()
                    if (!f.name.endsWith('.xml')) { out.bytes = f.bytes; return }
                    def s = inline(f.text)
                    if (d.name.startsWith('values')) {
                        s = s.replaceAll(/<macro name="[^"]+">[^<]*<\/macro>/, '')
                             .replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                             .replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
                             .replaceAll(/<attr format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
                             .replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
                             .replaceAll(/<dimen name="([^"]+)">([-0-9.]+%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
                    } else {
                        s = s.replace('"@id/', '"@+id/')
                    }
                    out.text = s
                }
            }
            stamp.text = version
        }
        dir
    }
    def packages = libs.findAll { new File(it, 'R.txt').length() > 0 }.collect {
        (new File(it, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    }.findAll { it != project.properties['app.package'] }.unique()
    rDir.deleteDir()
    rDir.mkdirs()
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path,
               '-I', project.properties['framework.res'], '-J', rDir.path, '-F', apk.path,
               '--extra-packages', packages.join(':')]
    if (assets.directory) cmd += ['-A', assets.path]
    cmd += ['-S', res.path]
    fixed.each { cmd += ['-S', it.path] }
    def p = cmd.execute()
    def err = new StringBuilder()
    p.waitForProcessOutput(new StringBuilder(), err)
    if (p.exitValue() != 0) {
        apk.delete()
        throw new RuntimeException("aapt failed:\n" + err)
    }
}

def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${manifest.path}
android_resource_apk=${apk.path}
android_custom_package=${project.properties['app.package']}
"""
