#!/usr/bin/env python3
"""Makes R and the resource table with Debian's aapt (v1, framework API 29).

It unpacks the AARs first (their classes.jar go on the class paths). The libraries' res/
folders are written for aapt2: this copies each into <out>/libres with what
aapt v1 cannot read taken out (macros are expanded, attributes and qualifiers newer than the
framework are dropped), then runs aapt once over the app's res and the libraries' res.
"""
import argparse, json, os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

p = argparse.ArgumentParser()
for a in ("aars", "out", "manifest", "res", "framework", "sources", "android_all"):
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
    return m is not None and int(m.group(1)) > 29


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
    dropped = {}  # styleable -> android attributes that API 29 does not know

    def note_dropped(text):
        for name, body in re.findall(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', text, re.S):
            for attr in re.findall(r'<attr (?:format="\w+" )?name="android:(\w+)"', body):
                if attr not in known:
                    dropped.setdefault(name, set()).add(attr)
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
                    text = open(os.path.join(src, fn), encoding="utf-8").read()
                    note_dropped(text)
                    with open(os.path.join(dst, fn), "w", encoding="utf-8") as f:
                        f.write(fix_text(text))
                else:
                    shutil.copy(os.path.join(src, fn), os.path.join(dst, fn))
    with open(os.path.join(libres, "dropped.json"), "w") as f:
        json.dump({k: sorted(v) for k, v in dropped.items()}, f)
    with open(stamp, "w") as f:
        f.write("\n".join(dirs))
    return dirs


def restore_dropped(rdir):
    """Puts the attributes that aapt v1 could not take back into R's styleables: the library code
    reads them by index (e.g. ColorStateListItem_android_lStar), and the SDK it runs on knows them."""
    dropped = json.load(open(os.path.join(libres, "dropped.json")))
    if not dropped:
        return
    javap = os.path.join(os.environ.get("JAVA_HOME", "/usr"), "bin", "javap")
    out = subprocess.run([javap, "-constants", "-cp", args.android_all, "android.R$attr"],
                         capture_output=True, text=True).stdout
    ids = {n: int(v) for n, v in re.findall(r"int (\w+) = (-?\d+);", out)}
    for folder, _, files in os.walk(rdir):
        if "R.java" not in files:
            continue
        path = os.path.join(folder, "R.java")
        lines = open(path, encoding="utf-8").read().split("\n")
        out_lines, i = [], 0
        while i < len(lines):
            m = re.match(r"(\s*)public static final int\[\] (\w+) = \{", lines[i])
            if not m or m.group(2) not in dropped:
                out_lines.append(lines[i])
                i += 1
                continue
            name, indent = m.group(2), m.group(1)
            j = i
            while "};" not in lines[j]:
                j += 1
            old = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", " ".join(lines[i:j + 1]))]
            k, fields = j + 1, []
            while k < len(lines) and "int[]" not in lines[k] and not re.match(r"\s*}", lines[k]):
                f = re.match(r"\s*public static final int (\w+) = (\d+);", lines[k])
                if f:
                    fields.append((f.group(1), int(f.group(2))))
                k += 1
            extra = [(a, ids[a]) for a in dropped[name] if a in ids]
            new = sorted(old + [v for _, v in extra])
            out_lines.append(indent + "public static final int[] %s = { %s };" % (name, ", ".join("0x%08x" % v for v in new)))
            for fname, idx in fields:
                out_lines.append(indent + "public static final int %s = %d;" % (fname, new.index(old[idx])))
            for a, v in extra:
                out_lines.append(indent + "public static final int %s_android_%s = %d;" % (name, a, new.index(v)))
            i = k
        with open(path, "w", encoding="utf-8") as f:
            f.write("\n".join(out_lines))


dirs = copy_libraries()
rdir = os.path.join(args.out, "generated-sources", "r")
shutil.rmtree(rdir, ignore_errors=True)
os.makedirs(rdir)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "--min-sdk-version", "24", "--target-sdk-version", "34",
       "-M", args.manifest, "-I", args.framework, "-J", rdir, "-F", os.path.join(args.out, "resources.ap_"),
       "--extra-packages", "", "-S", args.res]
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
# The R packages that the compiled sources name: imported or fully named R classes, and the package
# of each file that uses R unqualified; not those whose R the sources hold themselves.
KINDS = "id|string|layout|drawable|color|dimen|style|attr|styleable|raw|anim|animator|menu|bool|integer|array|plurals|font|xml|mipmap"
held = set()
for folder, _, files in os.walk(args.sources):
    for fn in files:
        if fn.endswith((".java", ".kt")):
            text = open(os.path.join(folder, fn), encoding="utf-8", errors="ignore").read()
            imports = re.findall(r"^import\s+([\w.]+)\.R(?:\.\w+)?(?:\s+as\s+\w+)?;?\s*$", text, re.M)
            packages.update(imports)
            packages.update(re.findall(r"(?<![\w.])([a-z_]\w*(?:\.[a-z_]\w*)+)\.R\.(?:" + KINDS + r")\b", text))
            own = re.search(r"^package\s+([\w.]+)", text, re.M)
            if fn in ("R.java", "R.kt") and own:
                held.add(own.group(1))
            if own and not imports and re.search(r"(?<![\w.])R\.(?:" + KINDS + r")\b", text):
                packages.add(own.group(1))
packages -= held | {"com.zoho.zohoone"}
cmd[cmd.index("--extra-packages") + 1] = ":".join(sorted(packages))
r = subprocess.run(cmd)
if r.returncode == 0:
    restore_dropped(rdir)
sys.exit(r.returncode)
