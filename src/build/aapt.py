#!/usr/bin/env python3
"""Makes R and target/resources.ap_ with Debian's aapt (v1) from src/main/res and the AARs'
resources, and puts the AARs' classes into target/classes and target/test-classes.

aapt v1 can't read some of what AAPT2 reads, so each AAR's res is fixed up after unpacking:
macros are put in place, <id>, android: attrs and percent dimens are rewritten, -v30 and later
folders go, and every attr definition is moved into one file, sorted by name, so that attrs are
numbered alphabetically as AAPT2 numbers them (styleable indices follow those numbers).
Usage: python3 src/build/aapt.py PACKAGE   (run from the project folder)"""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

PACKAGE = sys.argv[1]
T = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack(kind, classes):
    dirs = []
    for aar in sorted(glob.glob(f"{T}/aar-files/{kind}/*.aar")):
        d = f"{T}/aar/{kind}/" + os.path.basename(aar)[:-4]
        if not os.path.isdir(d):
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            for jar in [f"{d}/classes.jar"] + glob.glob(f"{d}/libs/*.jar"):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
            if kind == "main":
                fix_up(d)
        dirs.append(d)
    return dirs


def fix_up(d):
    for sub in glob.glob(f"{d}/res/*-v*"):
        m = re.search(r"-v(\d+)", sub)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(sub)
    for f in glob.glob(f"{d}/res/values*/*.xml"):
        text = open(f, encoding="utf-8").read()
        text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
        text = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
        text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                      r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        open(f, "w", encoding="utf-8").write(text)


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for f in glob.glob(f"{res}/values*/*.xml"):
            text = open(f, encoding="utf-8").read()
            if "<macro" not in text:
                continue
            for name, value in re.findall(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", text):
                macros[name] = value.strip()
            open(f, "w", encoding="utf-8").write(re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", text))
    return macros


def apply_macros(res_dirs, macros):
    for res in res_dirs:
        for f in glob.glob(f"{res}/*/*.xml"):
            text = open(f, encoding="utf-8").read()
            if "@macro/" not in text:
                continue
            while "@macro/" in text:
                text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
            open(f, "w", encoding="utf-8").write(text)


def move_attrs(res_dirs, attrs):
    """Takes every attr definition out of the AARs' values into attrs (first one per name wins)."""
    for res in res_dirs:
        for f in glob.glob(f"{res}/values*/*.xml"):
            text = open(f, encoding="utf-8").read()
            if "<attr" not in text:
                continue
            for prefix, uri in re.findall(r"xmlns:(\w+)=\"([^\"]+)\"", text):
                if not re.match(r"ns\d+$", prefix):
                    ET.register_namespace(prefix, uri)
            root = ET.fromstring(text)
            for parent in [root] + root.findall("declare-styleable"):
                for i, attr in enumerate(list(parent)):
                    name = attr.get("name", "")
                    if attr.tag != "attr":
                        continue
                    if name.startswith("android:"):
                        attr.attrib.pop("format", None)
                        continue
                    if attr.get("format") is None and len(attr) == 0:
                        continue
                    attrs.setdefault(name, attr)
                    parent.remove(attr)
                    if parent is not root:
                        parent.insert(i, ET.Element("attr", {"name": name}))
            ET.ElementTree(root).write(f, encoding="utf-8", xml_declaration=True)


def main():
    main_aars = unpack("main", f"{T}/classes")
    unpack("test", f"{T}/test-classes")
    res_dirs = [f"{d}/res" for d in main_aars if os.path.isdir(f"{d}/res")]

    gen = f"{T}/generated-res/values"
    if not os.path.exists(f"{gen}/attrs.xml"):
        apply_macros(res_dirs, collect_macros(res_dirs))
        attrs = {}
        move_attrs(res_dirs, attrs)
        os.makedirs(gen, exist_ok=True)
        root = ET.Element("resources")
        for name in sorted(attrs, key=lambda n: n.encode()):
            attrs[name].tail = "\n"
            root.append(attrs[name])
        ET.ElementTree(root).write(f"{gen}/attrs.xml", encoding="utf-8", xml_declaration=True)

    ids = set()
    for d in main_aars:
        if os.path.exists(f"{d}/R.txt"):
            ids.update(re.findall(r"^int id (\w+) ", open(f"{d}/R.txt").read(), re.M))
    for f in glob.glob("src/main/res/*/*.xml") + [f for r in res_dirs for f in glob.glob(f"{r}/*/*.xml")]:
        ids.update(re.findall(r"@\+id/(\w+)", open(f, encoding="utf-8").read()))
    with open(f"{gen}/ids.xml", "w") as out:
        out.write("<resources>\n" + "".join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")

    assets = f"{T}/merged-assets"
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for src in ["src/main/assets"] + [f"{d}/assets" for d in main_aars]:
        if os.path.isdir(src):
            shutil.copytree(src, assets, dirs_exist_ok=True)

    packages = []
    for d in main_aars:
        m = re.search(r"package=\"([^\"]+)\"", open(f"{d}/AndroidManifest.xml").read())
        if m and os.path.isdir(f"{d}/res") and m.group(1) not in packages:
            packages.append(m.group(1))
    packages.append("com.ironsource.sdk.mediation")

    r_dir = f"{T}/generated-sources/r"
    os.makedirs(r_dir, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-J", r_dir, "-F", f"{T}/resources.ap_",
           "-S", f"{T}/generated-res", "-S", "src/main/res"]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["-A", assets, "--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)


main()
