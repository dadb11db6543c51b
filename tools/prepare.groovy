// initialize phase (GMavenPlus):
// 1. unpack every AAR (classes.jar, libs/*.jar, res/, R.txt, manifest) into target/aar and put its jars on the
//    compile and test class paths (Maven puts no AAR on a class path);
// 2. copy the sources of src/main/java and stubs/ into target/build-src, leaving out the files that README.md
//    lists under "Left out of the build" (paths under src/main/java, or under stubs/ where they say so), and make
//    that folder the one source root that Kotlin and javac compile.
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipFile
import org.apache.maven.model.Dependency
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager
def jarHandler = session.container.lookup(ArtifactHandlerManager).getArtifactHandler('jar')
def base = new File(project.build.directory, 'aar')
int n = 0
project.artifacts.findAll { it.type == 'aar' }.each { a ->
  def dir = new File(base, "${a.groupId}/${a.artifactId}-${a.version}")
  def stamp = new File(dir, '.unpacked')
  if (!stamp.exists()) {
    dir.mkdirs()
    def z = new ZipFile(a.file)
    try {
      z.entries().each { e ->
        def name = e.name
        if (!e.directory && (name == 'classes.jar' || name == 'R.txt' || name == 'AndroidManifest.xml'
            || name.startsWith('libs/') || name.startsWith('res/') || name.startsWith('assets/'))) {
          def f = new File(dir, name); f.parentFile.mkdirs()
          f.withOutputStream { os -> os << z.getInputStream(e) }
        }
      }
    } finally { z.close() }
    stamp.text = a.file.path
  }
  def jars = []
  def cj = new File(dir, 'classes.jar'); if (cj.exists()) jars << cj
  def libs = new File(dir, 'libs'); if (libs.isDirectory()) libs.eachFileMatch(~/.*\.jar/) { jars << it }
  jars.eachWithIndex { j, i ->
    def d = new Dependency()
    d.groupId = a.groupId; d.artifactId = a.artifactId + '__aar' + i; d.version = a.version
    d.scope = 'system'; d.systemPath = j.absolutePath
    project.model.addDependency(d)   // seen by every later dependency resolution (compile scope)
    n++
  }
  // the artifact objects already resolved for test scope are reused by later test-scope mojos
  if (jars) { a.file = jars[0]; a.artifactHandler = jarHandler }
}
log.info("prepare: ${n} jars from AARs added to the class path")
// for tools outside Maven (javac/kotlinc by hand): the resolved class path, AARs replaced by their jars
def cp = []
project.artifacts.each { a -> if (a.artifactHandler.addedToClasspath) cp << a.file.path }
project.model.dependencies.findAll { it.scope == 'system' && it.artifactId.contains('__aar') }.each { d -> if (!cp.contains(d.systemPath)) cp << d.systemPath }
new File(project.build.directory, 'classpath.txt').text = cp.join(File.pathSeparator)

def root = project.basedir
def out = new File(project.build.directory, 'build-src')
def leftOut = [] as Set
boolean inList = false
new File(root, 'README.md').eachLine { line ->
  if (line.startsWith('## ')) inList = line.startsWith('## Left out of the build')
  def m = inList ? (line =~ /^- `([^`]+)`/) : null
  if (m) leftOut << (m[0][1].startsWith('stubs/') ? m[0][1] : 'src/main/java/' + m[0][1])
}
out.deleteDir()
int copied = 0
['src/main/java', 'stubs'].each { top ->
  def dir = new File(root, top)
  if (!dir.isDirectory()) return
  dir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = root.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (!(rel.endsWith('.kt') || rel.endsWith('.java')) || leftOut.contains(rel)) return
    def target = new File(out, dir.toPath().relativize(f.toPath()).toString())
    target.parentFile.mkdirs()
    Files.copy(f.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING)
    copied++
  }
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(out.path)
log.info("prepare: ${copied} source files in target/build-src, ${leftOut.size()} left out (README.md)")
