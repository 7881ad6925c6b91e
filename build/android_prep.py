#!/usr/bin/env python3
"""Build step (generate-sources): puts the classes of the AAR libraries on the class path and makes the R classes.

1. Unzips each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into target/test-aar-classes).
2. Copies each AAR's res/ with the rewrites that Debian's aapt (aapt1) needs to read modern resources.
3. Runs aapt against framework-res.apk: the R class of the manifest package, one R for each library package and
   each package in build/r-packages.txt, compiled into target/classes, and the resource package that Robolectric
   loads (target/resources.ap_).
4. Writes the Robolectric test config that points at that package and the manifest.
"""
import os, re, shutil, subprocess, sys, zipfile, glob, hashlib

base, target = sys.argv[1], sys.argv[2]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
aars_dir = os.path.join(target, "aars")
res_dir = os.path.join(target, "aar-res")


def unzip_classes(jar_bytes_or_path, dest):
    with zipfile.ZipFile(jar_bytes_or_path) as z:
        for n in z.namelist():
            if n.endswith("/") or n == "META-INF/MANIFEST.MF" or n.endswith("module-info.class"):
                continue
            if re.match(r"META-INF/[^/]+\.(SF|RSA|DSA)$", n):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(z.read(n))


def extract(aar_files, classes_dest, with_res):
    pkgs = []
    for aar in sorted(glob.glob(os.path.join(aar_files, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        d = os.path.join(aars_dir, name)
        stamp = os.path.join(d, ".done")
        if not os.path.exists(stamp) or not os.path.exists(os.path.join(classes_dest, ".aar-" + name)):
            shutil.rmtree(d, ignore_errors=True)
            os.makedirs(d)
            with zipfile.ZipFile(aar) as z:
                for n in z.namelist():
                    if n == "AndroidManifest.xml" or n == "classes.jar" or n.startswith("libs/") and n.endswith(".jar") \
                            or n.startswith("res/"):
                        if n.endswith("/"):
                            continue
                        out = os.path.join(d, n)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, "wb") as f:
                            f.write(z.read(n))
            os.makedirs(classes_dest, exist_ok=True)
            for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
                if os.path.exists(jar):
                    unzip_classes(jar, classes_dest)
            open(os.path.join(classes_dest, ".aar-" + name), "w").close()
            open(stamp, "w").close()
        man = os.path.join(d, "AndroidManifest.xml")
        if with_res and os.path.exists(man):
            m = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read())
            if m:
                pkgs.append((name, m.group(1)))
    return pkgs


# ---- rewrites of library resources for aapt1 ----
framework_attrs = None


def load_framework_attrs():
    global framework_attrs
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    framework_attrs = set(re.findall(r"spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)", out))


def version_of(folder):
    m = re.search(r"-v(\d+)(-|$)", folder)
    return int(m.group(1)) if m else 0


def rewrite_values(text, macros, missing_attrs):
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<macro\s+name=\"[^\"]+\"\s*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>([^<]*%)</dimen>", r'<item name="\1" type="dimen">\2</item>', text)
    # android attrs redeclared with a format inside declare-styleable
    text = re.sub(r"<attr\s+format=\"[^\"]*\"\s+name=\"(android:\w+)\"\s*/>", r'<attr name="\1"/>', text)
    text = re.sub(r"<attr\s+name=\"(android:\w+)\"\s+format=\"[^\"]*\"\s*/>", r'<attr name="\1"/>', text)

    def attr_ref(m):
        a = m.group(1)
        if a in framework_attrs:
            return m.group(0)
        missing_attrs.add(a)
        return '<attr name="android_%s"/>' % a
    text = re.sub(r"<attr\s+name=\"android:(\w+)\"\s*/>", attr_ref, text)

    def style_item(m):
        return "" if m.group(1) not in framework_attrs else m.group(0)
    text = re.sub(r"<item\s+name=\"android:(\w+)\"[^>]*>[^<]*</item>", style_item, text)
    return inline_macros(text, macros)


def inline_macros(text, macros):
    for _ in range(5):
        text = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def rewrite_xml(text, macros):
    text = inline_macros(text.replace('"@id/', '"@+id/'), macros)

    def attr(m):
        return "" if m.group(1) not in framework_attrs else m.group(0)
    text = re.sub(r"\sandroid:(\w+)=\"[^\"]*\"", attr, text)
    return text


def copy_res(name, src, dest):
    macros = {}
    for vf in glob.glob(os.path.join(src, "values*", "*.xml")):
        for m in re.finditer(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>", open(vf, encoding="utf-8").read(), re.S):
            macros[m.group(1)] = m.group(2).strip()
    missing = set()
    for folder in sorted(os.listdir(src)):
        if version_of(folder) >= 30:
            continue
        for f in os.listdir(os.path.join(src, folder)):
            s = os.path.join(src, folder, f)
            o = os.path.join(dest, folder, f)
            os.makedirs(os.path.dirname(o), exist_ok=True)
            if f.endswith(".xml"):
                text = open(s, encoding="utf-8").read()
                text = rewrite_values(text, macros, missing) if folder.startswith("values") else rewrite_xml(text, macros)
                open(o, "w", encoding="utf-8").write(text)
            else:
                shutil.copy(s, o)
    if missing:
        decl = "".join('  <attr name="android_%s" format="reference|string|color|dimension|boolean|integer|float|fraction"/>\n' % a
                       for a in sorted(missing))
        os.makedirs(os.path.join(dest, "values"), exist_ok=True)
        open(os.path.join(dest, "values", "zz_android_attrs.xml"), "w").write("<resources>\n%s</resources>\n" % decl)
    return missing


def main():
    classes = os.path.join(target, "classes")
    lib_pkgs = extract(os.path.join(target, "aar-files"), classes, True)
    extract(os.path.join(target, "test-aar-files"), os.path.join(target, "test-aar-classes"), False)

    app_res = os.path.join(base, "src", "main", "res")
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    inputs = [manifest, os.path.join(base, "build", "r-packages.txt"), __file__]
    for root, _, files in os.walk(app_res):
        inputs += [os.path.join(root, f) for f in files]
    h = hashlib.sha1()
    for p in sorted(inputs) + [n for n, _ in lib_pkgs]:
        h.update(p.encode())
        if os.path.isfile(p):
            h.update(open(p, "rb").read())
    digest = h.hexdigest()
    gen = os.path.join(target, "generated-sources", "r")
    apk = os.path.join(target, "resources.ap_")
    stamp = os.path.join(target, "aapt.stamp")
    if not (os.path.exists(stamp) and open(stamp).read() == digest and os.path.exists(apk)):
        load_framework_attrs()
        shutil.rmtree(res_dir, ignore_errors=True)
        res_args = ["-S", app_res] if os.path.isdir(app_res) else []
        aar_missing = set()
        for name, _ in lib_pkgs:
            src = os.path.join(aars_dir, name, "res")
            if os.path.isdir(src) and os.listdir(src):
                aar_missing |= copy_res(name, src, os.path.join(res_dir, name))
                res_args += ["-S", os.path.join(res_dir, name)]
        manifest_pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        app_pkgs = [l.strip() for l in open(os.path.join(base, "build", "r-packages.txt")) if l.strip() and not l.startswith("#")]
        extra = []
        for p in [p for _, p in lib_pkgs] + app_pkgs:
            if p != manifest_pkg and p not in extra:
                extra.append(p)
        shutil.rmtree(gen, ignore_errors=True)
        os.makedirs(gen)
        cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", gen, "-M", manifest, "-I", FRAMEWORK,
               "--min-sdk-version", "21", "--target-sdk-version", "34", "-F", apk] + res_args
        r = subprocess.run(cmd, capture_output=True, text=True)
        if r.returncode != 0:
            sys.stderr.write(r.stdout + r.stderr)
            sys.exit("aapt failed")
        # One full R for the manifest package; every other package gets an R whose nested classes extend it,
        # so that the ids are the same everywhere and javac compiles the big file once.
        main_r = os.path.join(gen, *manifest_pkg.split("."), "R.java")
        text = open(main_r, encoding="utf-8").read()
        text = text.replace("public static final class ", "public static class ")
        open(main_r, "w", encoding="utf-8").write(text)
        types = re.findall(r"public static class (\w+) \{", text)
        for p in extra:
            d = os.path.join(gen, *p.split("."))
            os.makedirs(d, exist_ok=True)
            body = "".join("    public static final class %s extends %s.R.%s {}\n" % (t, manifest_pkg, t) for t in types)
            open(os.path.join(d, "R.java"), "w").write("package %s;\n\npublic final class R {\n%s}\n" % (p, body))
        r_classes = os.path.join(target, "r-classes")
        shutil.rmtree(r_classes, ignore_errors=True)
        srcs = [os.path.join(root, f) for root, _, fs in os.walk(gen) for f in fs if f.endswith(".java")]
        r = subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", r_classes] + srcs, capture_output=True, text=True)
        if r.returncode != 0:
            sys.exit(r.stdout + r.stderr)
        shutil.copytree(r_classes, classes, dirs_exist_ok=True)
        open(stamp, "w").write(digest)
    cfg = os.path.join(target, "generated-test-resources", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    manifest_pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (os.path.abspath(apk), os.path.abspath(manifest), manifest_pkg))


main()
