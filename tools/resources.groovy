// Resources through Debian's aapt (v1): merges the app manifest with the components the libraries' manifests declare,
// gives aapt the app's res/ and every aar's res/ (rewritten where aapt v1 can't read them), and lets it write
// R for the app package, for every package the code imports R from and for every aar package, plus the resource apk
// that Robolectric loads (com/android/tools/test_config.properties on the test classpath).
import groovy.xml.XmlParser
import groovy.xml.XmlNodePrinter

def target = new File(project.build.directory)
def appPackage = project.properties['android.package']
def ownPackages = project.properties['android.r.packages'].split(/[\s,]+/).findAll { it }
def aars = new File(target, 'aar').listFiles().findAll { new File(it, 'AndroidManifest.xml').exists() }.sort { it.name }
def ANDROID = 'http://schemas.android.com/apk/res/android'
def TOOLS = 'http://schemas.android.com/tools'

// 1. Manifest: the app's, with the libraries' permissions, application attributes and components merged in.
def parser = { new XmlParser(false, false) }
def app = parser().parse(new File(project.basedir, 'src/main/AndroidManifest.xml'))
def application = app.application[0]
def named = { node -> node.attribute('android:name') }
aars.each { dir ->
    def lib = parser().parse(new File(dir, 'AndroidManifest.xml'))
    def libPackage = lib.attribute('package')
    def full = { String n -> n?.startsWith('.') ? libPackage + n : n }
    lib.children().findAll { it.name() in ['uses-permission', 'permission'] }.each { p ->
        if (!app.children().any { it.name() == p.name() && named(it) == named(p) }) {
            app.children().add(app.children().indexOf(application), p)
        }
    }
    lib.application.each { libApp ->
        libApp.attributes().each { k, v -> if (!k.startsWith('tools:') && !application.attribute(k)) application.attributes()[k] = v }
        libApp.children().each { c ->
            c.attributes()['android:name'] = full(named(c))
            def mine = application.children().find { it.name() == c.name() && named(it) == named(c) }
            if (mine == null) {
                application.append(c)
            } else if (mine.attribute('tools:node') != 'remove') {
                c.children().findAll { !mine.children().any { m -> named(m) == named(it) } }.each { mine.append(it) }
            }
        }
    }
}
def strip
strip = { node ->
    node.children().removeAll { it instanceof Node && it.attribute('tools:node') == 'remove' }
    node.attributes().keySet().removeAll { it.startsWith('tools:') || it == 'xmlns:tools' }
    node.attributes().each { k, v -> if (v instanceof String) node.attributes()[k] = v.replace('${applicationId}', appPackage) }
    node.children().findAll { it instanceof Node }.each { strip(it) }
}
strip(app)
// aapt v1 knows the framework of API 29, which has no foreground service type "specialUse" (API 34).
app.application[0].service.each { it.attributes().remove('android:foregroundServiceType') }
def merged = new File(target, 'merged/AndroidManifest.xml')
merged.parentFile.mkdirs()
merged.withPrintWriter('UTF-8') { w ->
    w.println('<?xml version="1.0" encoding="utf-8"?>')
    def printer = new XmlNodePrinter(w)
    printer.preserveWhitespace = true
    printer.print(app)
}

// 2. The aars' res/, copied and rewritten where aapt v1 (framework resources of API 29) can't read them.
def resRoot = new File(target, 'aar-res')
def libRes = []
def macros = [:]
aars.findAll { new File(it, 'res').directory }.each { dir ->
    new File(dir, 'res').eachFileRecurse { f ->
        if (f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
    }
}
aars.each { dir ->
    def res = new File(dir, 'res')
    if (!res.directory) return
    def out = new File(resRoot, dir.name)
    out.deleteDir()
    res.eachDir { folder ->
        def api = (folder.name =~ /-v(\d+)/)
        if (api.find() && api.group(1).toInteger() > 29) return
        folder.eachFile { f ->
            def copy = new File(out, "${folder.name}/${f.name}")
            copy.parentFile.mkdirs()
            if (!f.name.endsWith('.xml')) { copy.bytes = f.bytes; return }
            def text = f.getText('UTF-8')
            text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            text = text.replaceAll(/(?s)<macro name="[^"]+">.*?<\/macro>/, '')
            text = text.replaceAll(/@macro\/([\w.]+)/) { all, name -> macros[name] }
            text = text.replaceAll(/<attr name="android:lStar"\s*\/>/, '<attr name="android_lStar" format="float"/>')
            text = text.replaceAll(/android:lStar=/, 'lStar_unsupported=')
            text = text.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]+"/, '$1')
            text = text.replaceAll(/<attr format="[^"]+" (name="android:[^"]+")/, '<attr $1')
            text = text.replaceAll(/<dimen name="([^"]+)">(-?[\d.]+%)<\/dimen>/, '<item type="dimen" name="$1" format="fraction">$2</item>')
            if (folder.name.startsWith('layout')) text = text.replaceAll(/"@id\//, '"@+id/')
            copy.setText(text, 'UTF-8')
        }
    }
    if (out.directory) libRes << out
}

// 3. aapt: the resource apk and R for every package.
def libPackages = aars.findAll { new File(it, 'R.txt').length() > 0 }.collect { parser().parse(new File(it, 'AndroidManifest.xml')).attribute('package') }
def rDir = new File(target, 'generated-sources/r')
rDir.deleteDir()
rDir.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', merged.path, '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-S', new File(project.basedir, 'src/main/res').path] +
          libRes.collectMany { ['-S', it.path] } +
          ['-F', apk.path, '-m', '-J', rDir.path, '--extra-packages', ((ownPackages + libPackages) - appPackage).unique().join(':')]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + err)
project.addCompileSourceRoot(rDir.path)

// 4. What Robolectric reads for a build without Gradle.
def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=${merged.path}\nandroid_resource_apk=${apk.path}\nandroid_custom_package=${appPackage}\n"
log.info("resources: R for ${((ownPackages + libPackages) + appPackage).unique().size()} packages, ${apk.name} from ${libRes.size() + 1} res folders")
