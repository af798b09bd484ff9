"""Android part of the Maven build (no Android SDK here).

Unpacks the AARs that maven-dependency-plugin copied to target/aars (their classes go to
target/classes, test-only ones to target/test-classes), compiles their res/ and the app's
src/main/res with Debian's aapt2, and links them against Debian's framework-res.apk into
target/resources.ap_ (loaded by Robolectric) and the R classes in target/generated-sources/r.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base = sys.argv[1]
target = os.path.join(base, "target")
framework = "/usr/share/android-framework-res/framework-res.apk"
unpacked = os.path.join(target, "aar")


def unzip_jars(aar_dir, dest):
    jars = [os.path.join(aar_dir, "classes.jar")] + glob.glob(os.path.join(aar_dir, "libs", "*.jar"))
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if not n.startswith("META-INF/") or n.endswith(".kotlin_module"):
                        z.extract(n, dest)


def fix_res(res):
    """Rewrites a library's res so that aapt2 2.19 (API 29) reads it."""
    for d in glob.glob(os.path.join(res, "*-v3[1-9]")):
        shutil.rmtree(d)
    macros = {}
    for f in glob.glob(os.path.join(res, "values*", "*.xml")):
        t = open(f, encoding="utf-8").read()
        o = t
        t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t))
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        if t != o:
            open(f, "w", encoding="utf-8").write(t)
    if macros:
        pat = re.compile(r'@macro/([A-Za-z0-9_.]+)')
        for f in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
            t = open(f, encoding="utf-8").read()
            n = pat.sub(lambda m: macros[m.group(1)], t)
            while n != pat.sub(lambda m: macros[m.group(1)], n):
                n = pat.sub(lambda m: macros[m.group(1)], n)
            if n != t:
                open(f, "w", encoding="utf-8").write(n)


def package_of(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    return m.group(1) if m else None


main_aars = sorted(glob.glob(os.path.join(target, "aars", "main", "*.aar")))
main_names = {os.path.basename(a) for a in main_aars}
test_aars = [a for a in sorted(glob.glob(os.path.join(target, "aars", "test", "*.aar")))
             if os.path.basename(a) not in main_names]

packages, res_zips = [], []
for aar in main_aars + test_aars:
    name = os.path.basename(aar)[:-4]
    d = os.path.join(unpacked, name)
    zip_out = d + ".flat.zip"
    stamp = d + ".stamp"
    if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
        shutil.rmtree(d, ignore_errors=True)
        if os.path.exists(zip_out):
            os.remove(zip_out)
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        res = os.path.join(d, "res")
        if os.path.isdir(res) and aar in main_aars:
            fix_res(res)
        open(stamp, "w").close()
    classes = os.path.join(target, "classes" if aar in main_aars else "test-classes")
    unzip_jars(d, classes)
    if aar in test_aars:
        continue
    pkg = package_of(os.path.join(d, "AndroidManifest.xml"))
    if pkg:
        packages.append(pkg)
    if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
        res_zips.append((d, zip_out))

for d, zip_out in res_zips:
    if not os.path.exists(zip_out):
        subprocess.check_call(["aapt2", "compile", "--dir", os.path.join(d, "res"), "-o", zip_out])

app_zip = os.path.join(target, "app-res.flat.zip")
if os.path.exists(app_zip):
    os.remove(app_zip)
subprocess.check_call(["aapt2", "compile", "--dir", os.path.join(base, "src", "main", "res"), "-o", app_zip])

r_dir = os.path.join(target, "generated-sources", "r")
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
cmd = ["aapt2", "link", "-I", framework, "--manifest", os.path.join(base, "src", "main", "AndroidManifest.xml"),
       "--java", r_dir, "--auto-add-overlay", "-o", os.path.join(target, "resources.ap_")]
for _, z in res_zips:
    cmd += ["-R", z]
cmd += ["-R", app_zip, "--extra-packages", ":".join(sorted(set(packages)) + ["com.gyf.immersionbar"])]
stable = os.path.join(base, "build", "stable-ids.txt")
if os.path.exists(stable):
    cmd += ["--stable-ids", stable]
subprocess.check_call(cmd)
