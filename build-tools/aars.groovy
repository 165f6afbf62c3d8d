// Puts the classes of every AAR dependency on the compile and test class paths: each AAR is
// unpacked under target/aars/ and its artifact is pointed at the classes.jar inside it.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def root = new File(project.build.directory, 'aars')
def handler = new DefaultArtifactHandler('aar')
handler.extension = 'jar'
handler.language = 'java'
handler.addedToClasspath = true

project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(root, "${a.groupId}_${a.artifactId}")
    def stamp = new File(dir, '.version')
    if (!stamp.exists() || stamp.text != a.version) {
        dir.deleteDir()
        dir.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { e ->
                def f = new File(dir, e.name)
                f.parentFile.mkdirs()
                f.withOutputStream { out -> out << zip.getInputStream(e) }
            }
        }
        def classes = new File(dir, 'classes.jar')
        if (!classes.exists()) {
            new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
        }
        stamp.text = a.version
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = handler
}

// Orders the AARs so that each comes before the ones it builds on, as their POMs say: aapt takes
// the first of two resources with the same name, so a library's own values win over its bases'.
def aars = project.artifacts.findAll { it.type == 'aar' }
def byName = aars.collectEntries { ["${it.groupId}:${it.artifactId}".toString(), it] }
def repo = session.repositorySession.localRepository.basedir
def needs = byName.collectEntries { key, a ->
    def pom = new File(repo, "${a.groupId.replace('.', '/')}/${a.artifactId}/${a.baseVersion}/${a.artifactId}-${a.baseVersion}.pom")
    def deps = pom.exists() ? new groovy.xml.XmlSlurper().parse(pom).dependencies.dependency.collect { "${it.groupId}:${it.artifactId}".toString() } : []
    [key, deps.findAll { byName.containsKey(it) }]
}
def order = []
def seen = [] as Set
def visit
visit = { String key ->
    if (seen.add(key)) {
        needs[key].each { visit(it) }
        order.add(0, key)
    }
}
byName.keySet().each { visit(it) }
new File(root, 'order.txt').text = order.collect { new File(root, it.replace(':', '_')).path }.join('\n')
