"""Copies each AAR's res/ for Debian's aapt (aapt1), rewriting what only aapt2 reads.
   usage: aar-res.py <target/aar> <target/aar-res> <framework-res.apk>
- a percentage <dimen> becomes a fraction item
- a forward @id/ reference in a layout becomes @+id/
- <id name=...> becomes <item type="id" name=...>
- <macro> definitions go; each @macro/name reference takes the macro's value
- an attribute listed twice in one <declare-styleable> is kept once; android: attributes lose their format
- an android: attribute that API 29 lacks goes from styleables, styles and files
- folders for API 30 and later go (Debian's framework-res is API 29); a layout only they hold moves to the unversioned folder"""
import os, re, shutil, subprocess, sys

src_root, out_root, framework = sys.argv[1], sys.argv[2], sys.argv[3]
dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
known_attrs = set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/(\w+)', dump))

def drop_unknown_android_attrs(text):
    unknown = lambda name: name not in known_attrs
    text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', lambda m: '' if unknown(m.group(1)) else m.group(0), text)
    text = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', lambda m: '' if unknown(m.group(1)) else m.group(0), text)
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown(m.group(1)) else m.group(0), text)
macros = {}
for lib in sorted(os.listdir(src_root)):
    values = os.path.join(src_root, lib, 'res', 'values', 'values.xml')
    if os.path.isfile(values):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(values, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()

def dedupe_styleables(text):
    def fix(m):
        seen, lines = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"', line)
            if a and a.group(1) in seen and line.strip().endswith('/>'):
                continue
            if a:
                seen.add(a.group(1))
            lines.append(line)
        return '\n'.join(lines)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', fix, text, flags=re.S)

for lib in sorted(os.listdir(src_root)):
    res = os.path.join(src_root, lib, 'res')
    rtxt = os.path.join(src_root, lib, 'R.txt')
    if not os.path.isdir(res) or not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0:
        continue
    out = os.path.join(out_root, lib)
    if os.path.isdir(out):
        shutil.rmtree(out)
    for dirpath, _, files in os.walk(res):
        rel = os.path.relpath(dirpath, res)
        if re.search(r'-v(3\d|[4-9]\d)\b', rel):
            # A layout that only such a folder holds goes to the folder without the version, so R keeps its name.
            if not rel.startswith('layout'):
                continue
            base = re.sub(r'-v(3\d|[4-9]\d)\b', '', rel)
            files = [f for f in files if not os.path.exists(os.path.join(res, base, f))]
            rel = base
        os.makedirs(os.path.join(out, rel), exist_ok=True)
        for f in files:
            s, d = os.path.join(dirpath, f), os.path.join(out, rel, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding='utf-8').read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)">([^<]*)</id>', r'<item type="id" name="\1">\2</item>', text)
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            if not rel.startswith('values'):
                text = text.replace('="@id/', '="@+id/')
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = drop_unknown_android_attrs(text)
            if '<declare-styleable' in text:
                text = dedupe_styleables(text)
            open(d, 'w', encoding='utf-8').write(text)
