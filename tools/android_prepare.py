#!/usr/bin/env python3
"""Run by pom.xml (generate-sources): the Android side of the Maven build.

1. Links every first-commit source under src/main/java that pom.xml's app.excluded does not name
   into target/app-src, the source root of kotlinc and javac.
2. Unpacks the AARs that maven-dependency-plugin copied to target/aar: their classes.jar and
   libs/*.jar go into target/classes (target/test-classes for the test AARs); rxlifecycle's
   android.support names are rewritten to androidx with jarjar.
3. Copies the AARs' res, rewriting the aapt2-only syntax that Debian's aapt 10 rejects, and runs
   aapt: cn.moyu.chat.R and each library's R (same ids), and the resource apk Robolectric loads.
4. Compiles the R classes into target/classes and writes Robolectric's test_config.properties.
"""
import fnmatch, glob, os, re, shutil, subprocess, sys, xml.etree.ElementTree as ET, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
SRC = os.path.join(BASE, 'src', 'main')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
JARJAR_RULES = [
    'rule android.support.v7.app.** androidx.appcompat.app.@1',
    'rule android.support.v4.app.** androidx.fragment.app.@1',
    'rule android.support.annotation.** androidx.annotation.@1',
]


def link_sources():
    pom = ET.parse(os.path.join(BASE, 'pom.xml')).getroot()
    ns = '{http://maven.apache.org/POM/4.0.0}'
    excluded = pom.find(ns + 'properties').find(ns + 'app.excluded').text.split()
    out = os.path.join(TARGET, 'app-src')
    shutil.rmtree(out, ignore_errors=True)
    root = os.path.join(SRC, 'java')
    for d, _, files in os.walk(root):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), root)
            if any(fnmatch.fnmatch(rel, p) for p in excluded):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(os.path.join(d, f), dest)


def unpack_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            # A library's .kotlin_module lets kotlinc find its top-level functions (e.g. core-ktx's).
            if n.endswith('.class') and not n.startswith('META-INF/') or n.endswith('.kotlin_module'):
                z.extract(n, dest)


def jarjar(jar):
    rules = os.path.join(TARGET, 'jarjar.rules')
    with open(rules, 'w') as f:
        f.write('\n'.join(JARJAR_RULES) + '\n')
    out = jar + '.androidx.jar'
    subprocess.run(['java', '-cp', os.environ['JARJAR_CP'], 'org.pantsbuild.jarjar.Main',
                    'process', rules, jar, out], check=True)
    return out


def fix_values(text):
    text = re.sub(r'<id\s+name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<attr\s[^>]*name="android:[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    text = re.sub(r'<dimen\s+name=("[^"]*")>\s*(-?[0-9.]+)%\s*</dimen>',
                  r'<item name=\1 type="dimen" format="fraction">\2%</item>', text)
    return text


def copy_res(src, dest):
    for d, _, files in os.walk(src):
        rel = os.path.relpath(d, src)
        qualifiers = rel.split('-')
        v = [q for q in qualifiers if re.fullmatch(r'v\d+', q)]
        if v and int(v[0][1:]) > 29:
            continue
        os.makedirs(os.path.join(dest, rel), exist_ok=True)
        for f in files:
            s, t = os.path.join(d, f), os.path.join(dest, rel, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, t)
                continue
            with open(s, encoding='utf-8') as fh:
                text = fh.read()
            if rel.startswith('values'):
                text = fix_values(text)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            with open(t, 'w', encoding='utf-8') as fh:
                fh.write(text)


def unpack_aars():
    res_dirs, packages = [], []
    classes = os.path.join(TARGET, 'classes')
    for kind, dest in (('main', classes), ('test', os.path.join(TARGET, 'test-classes'))):
        for aar in sorted(glob.glob(os.path.join(TARGET, 'aar', kind, '*.aar'))):
            name = os.path.basename(aar)[:-4]
            x = os.path.join(TARGET, 'aar-x', name)
            shutil.rmtree(x, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(x)
            jars = [os.path.join(x, 'classes.jar')] + glob.glob(os.path.join(x, 'libs', '*.jar'))
            for jar in jars:
                if os.path.exists(jar):
                    unpack_jar(jarjar(jar) if name.startswith('rxlifecycle') else jar, dest)
            if kind != 'main':
                continue
            if os.path.isdir(os.path.join(x, 'res')):
                r = os.path.join(TARGET, 'aar-res', name)
                shutil.rmtree(r, ignore_errors=True)
                copy_res(os.path.join(x, 'res'), r)
                res_dirs.append(r)
            rtxt = os.path.join(x, 'R.txt')
            if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
                packages.append(ET.parse(os.path.join(x, 'AndroidManifest.xml')).getroot().get('package'))
    return res_dirs, packages


def aapt(res_dirs, packages):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--max-res-version', '29',
           '-J', gen, '-M', os.path.join(SRC, 'AndroidManifest.xml'), '-I', FRAMEWORK,
           '-F', os.path.join(TARGET, 'app-resources.apk')]
    if os.path.isdir(os.path.join(SRC, 'res')):
        cmd += ['-S', os.path.join(SRC, 'res')]
    for r in res_dirs:
        cmd += ['-S', r]
    if os.path.isdir(os.path.join(SRC, 'assets')):
        cmd += ['-A', os.path.join(SRC, 'assets')]
    # cn.lannenia.maybe.R: the R that some first-commit files import, with the app's ids.
    extra = sorted(set(packages + ['cn.lannenia.maybe']) - {'cn.moyu.chat'})
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    subprocess.run(cmd, check=True)
    sources = glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True)
    # javac inlines R's ids into the classes: when they change, make the compiler plugin rebuild all.
    stamp, ids = os.path.join(TARGET, 'r.ids'), open(os.path.join(gen, 'cn', 'moyu', 'chat', 'R.java')).read()
    if not os.path.exists(stamp) or open(stamp).read() != ids:
        shutil.rmtree(os.path.join(TARGET, 'maven-status'), ignore_errors=True)
        open(stamp, 'w').write(ids)
    subprocess.run(['javac', '-nowarn', '--release', '17', '-d', os.path.join(TARGET, 'classes')] + sources,
                   check=True)


def test_config():
    d = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(SRC, 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'app-resources.apk'))
        f.write('android_custom_package=cn.moyu.chat\n')


if __name__ == '__main__':
    link_sources()
    aapt(*unpack_aars())
    test_config()
