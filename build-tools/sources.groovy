// Compiles src/main/java less the files named in the pom's excluded.sources (files that do not
// compile yet): the rest is linked under target/included-sources, which takes src/main/java's place.
import java.nio.file.Files

def src = new File(project.basedir, 'src/main/java')
def out = new File(project.build.directory, 'included-sources')
def excluded = (project.properties['excluded.sources'] ?: '').split(/\s+/).findAll { it } as Set
out.deleteDir()
src.eachFileRecurse { f ->
    def rel = src.toPath().relativize(f.toPath()).toString()
    if (f.file && !excluded.any { rel == it || rel.startsWith(it + '/') }) {
        def link = new File(out, rel)
        link.parentFile.mkdirs()
        Files.createSymbolicLink(link.toPath(), f.toPath())
    }
}
project.compileSourceRoots.remove(src.path)
project.addCompileSourceRoot(out.path)
