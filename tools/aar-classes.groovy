// Maven gives the aar type a handler that leaves it off the classpaths. Each resolved aar is pointed at its
// classes.jar (extracted to target/aar-classes) and handled as a jar, so kotlinc, javac and surefire see it.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def out = new File(project.build.directory, 'aar-classes')
out.mkdirs()
int count = 0
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def jar = new File(out, "${a.groupId}_${a.artifactId}_${a.version}.jar")
    if (!jar.exists() || jar.lastModified() < a.file.lastModified()) {
        new ZipFile(a.file).withCloseable { zip -> jar.bytes = zip.getInputStream(zip.getEntry('classes.jar')).bytes }
    }
    a.file = jar
    def handler = new DefaultArtifactHandler('jar')
    handler.addedToClasspath = true
    a.artifactHandler = handler
    count++
}
log.info("aar-classes: ${count} aar artifacts now point at their classes.jar")
