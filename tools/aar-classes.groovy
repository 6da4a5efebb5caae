// Maven gives the aar type a handler that leaves it off the classpaths. Each resolved aar is pointed at its
// classes.jar (extracted to target/aar/<name>/classes.jar) and handled as a jar, so kotlinc, javac and surefire see it.
// Its res/, R.txt and AndroidManifest.xml are extracted beside it for the resources step (tools/resources.groovy).
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def root = new File(project.build.directory, 'aar')
int count = 0
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(root, "${a.groupId}_${a.artifactId}_${a.version}")
    def jar = new File(dir, 'classes.jar')
    if (!jar.exists() || jar.lastModified() < a.file.lastModified()) {
        dir.deleteDir()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().findAll { !it.directory && (it.name in ['classes.jar', 'R.txt', 'AndroidManifest.xml'] || it.name.startsWith('res/')) }.each { e ->
                def out = new File(dir, e.name)
                out.parentFile.mkdirs()
                out.bytes = zip.getInputStream(e).bytes
            }
        }
        if (!jar.exists()) new java.util.zip.ZipOutputStream(new FileOutputStream(jar)).close()
    }
    a.file = jar
    def handler = new DefaultArtifactHandler('jar')
    handler.addedToClasspath = true
    a.artifactHandler = handler
    count++
}
log.info("aar-classes: ${count} aar artifacts now point at their classes.jar")
