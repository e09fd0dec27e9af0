#!/usr/bin/env python3
"""Makes R and the resource table with Debian's aapt (v1, framework API 29).

It unpacks the AARs first (their classes.jar go on the class paths). The libraries' res/
folders are written for aapt2: this copies each into <out>/libres with what
aapt v1 cannot read taken out (macros are expanded, attributes and qualifiers newer than the
framework are dropped), then runs aapt once over the app's res and the libraries' res.
"""
import argparse, os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

p = argparse.ArgumentParser()
for a in ("aars", "out", "manifest", "res", "framework", "packages"):
    p.add_argument("--" + a, required=True)
args = p.parse_args()

libres = os.path.join(args.out, "libres")


def unpack_aars():
    """Each AAR that dependency:copy fetched into <out>/aar-files is unpacked into <aars>/<name>."""
    import zipfile
    files = os.path.join(args.out, "aar-files")
    for fn in sorted(os.listdir(files)):
        dst = os.path.join(args.aars, fn[:-4])
        if fn.endswith(".aar") and not os.path.exists(os.path.join(dst, "classes.jar")):
            with zipfile.ZipFile(os.path.join(files, fn)) as z:
                z.extractall(dst)


unpack_aars()
ANDROID = "{http://schemas.android.com/apk/res/android}"


def framework_attrs():
    cache = os.path.join(args.out, "framework-attrs.txt")
    if not os.path.exists(cache):
        dump = subprocess.run(["aapt", "dump", "resources", args.framework], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r"android:attr/(\w+)", dump)))
        os.makedirs(args.out, exist_ok=True)
        with open(cache, "w") as f:
            f.write("\n".join(names))
    return set(open(cache).read().split())


def too_new(folder):
    m = re.search(r"-v(\d+)(-|$)", folder)
    return (m and int(m.group(1)) > 29) or "-night-v" in folder and m and int(m.group(1)) > 29


def copy_libraries():
    known = framework_attrs()
    dirs = sorted(d for d in os.listdir(args.aars) if os.path.isdir(os.path.join(args.aars, d, "res")))
    # Macros of every library, by name: @macro/x stands for its value.
    macros = {}
    for d in dirs:
        res = os.path.join(args.aars, d, "res")
        for folder in os.listdir(res):
            if folder.startswith("values"):
                for fn in os.listdir(os.path.join(res, folder)):
                    text = open(os.path.join(res, folder, fn), encoding="utf-8").read()
                    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                        macros[name] = value.strip()

    def fix_text(text):
        text = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        # android: attributes and style items that API 29 does not know
        text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else "", text)
        text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                      lambda m: m.group(0) if m.group(1) in known else "", text)
        text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', lambda m: m.group(0) if m.group(1) in known else "", text)
        text = re.sub(r'<attr format="\w+" name="(android:\w+)"', r'<attr name="\1"', text)
        text = text.replace('"@id/', '"@+id/') if "<resources" not in text[:300] else text
        text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

        def one_each(block):  # an attribute named twice in one styleable
            seen = set()

            def keep(m):
                if m.group(1) in seen:
                    return ""
                seen.add(m.group(1))
                return m.group(0)
            return re.sub(r'\s*<attr name="([\w:]+)"\s*/>', keep, block.group(0))
        return re.sub(r"<declare-styleable.*?</declare-styleable>", one_each, text, flags=re.S)

    stamp = os.path.join(libres, ".done")
    if os.path.exists(stamp) and open(stamp).read() == "\n".join(dirs):
        return dirs
    shutil.rmtree(libres, ignore_errors=True)
    for d in dirs:
        res = os.path.join(args.aars, d, "res")
        for folder in os.listdir(res):
            if too_new(folder):
                continue
            src = os.path.join(res, folder)
            dst = os.path.join(libres, d, folder)
            os.makedirs(dst, exist_ok=True)
            for fn in os.listdir(src):
                if fn.endswith(".xml"):
                    with open(os.path.join(dst, fn), "w", encoding="utf-8") as f:
                        f.write(fix_text(open(os.path.join(src, fn), encoding="utf-8").read()))
                else:
                    shutil.copy(os.path.join(src, fn), os.path.join(dst, fn))
    with open(stamp, "w") as f:
        f.write("\n".join(dirs))
    return dirs


dirs = copy_libraries()
rdir = os.path.join(args.out, "generated-sources", "r")
shutil.rmtree(rdir, ignore_errors=True)
os.makedirs(rdir)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "--min-sdk-version", "24", "--target-sdk-version", "34",
       "-M", args.manifest, "-I", args.framework, "-J", rdir, "-F", os.path.join(args.out, "resources.ap_"),
       "--extra-packages", args.packages, "-S", args.res]
for d in dirs:
    if os.path.isdir(os.path.join(libres, d)):
        cmd += ["-S", os.path.join(libres, d)]
# The app's assets go into the resource table too: Robolectric reads assets from it.
assets = os.path.join(os.path.dirname(args.res), "assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
packages = set()
for d in dirs:
    mf = os.path.join(args.aars, d, "AndroidManifest.xml")
    if os.path.exists(mf):
        m = re.search(r'package="([\w.]+)"', open(mf, encoding="utf-8").read())
        rtxt = os.path.join(args.aars, d, "R.txt")
        if m and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            packages.add(m.group(1))
cmd[cmd.index("--extra-packages") + 1] = ":".join(sorted(packages | set(args.packages.split(":"))))
r = subprocess.run(cmd)
sys.exit(r.returncode)
