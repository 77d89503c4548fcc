"""Finishes R: the app's R regains the android: attributes that aar-res.py left out for aapt (API 30
and later), so that library code finds its styleable indices; then each AAR package with resources
gets an R whose nested classes extend those of the app's R.
   usage: library-r.py <generated-sources/r> <target/aar>"""
import os, re, sys

gen, aar_root = sys.argv[1], sys.argv[2]
app_r = os.path.join(gen, 'jp', 'co', 'toyota', 'myroute', 'R.java')
libs = []
for lib in sorted(os.listdir(aar_root)):
    rtxt = os.path.join(aar_root, lib, 'R.txt')
    manifest = os.path.join(aar_root, lib, 'AndroidManifest.xml')
    if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0 and os.path.isfile(manifest):
        package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
        libs.append((package, open(rtxt, encoding='utf-8').read()))

# android: attributes that each library's styleables hold: styleable -> {entry name: attr id}
wanted = {}
for _, rtxt in libs:
    arrays = {m.group(1): [int(v, 16) for v in m.group(2).replace(',', ' ').split()]
              for m in re.finditer(r'^int\[\] styleable (\w+) \{([^}]*)\}', rtxt, re.M)}
    for m in re.finditer(r'^int styleable (\w+)_(android_\w+) (\d+)$', rtxt, re.M):
        styleable, entry, index = m.group(1), m.group(2), int(m.group(3))
        if styleable in arrays and index < len(arrays[styleable]):
            wanted.setdefault(styleable, {})[entry] = arrays[styleable][index]

text = open(app_r, encoding='utf-8').read()
text = re.sub(r'/\*\*.*?\*/\s*', '', text, flags=re.S)

def rebuild(m):
    name, ids, fields = m.group(1), [int(v, 16) for v in m.group(2).replace(',', ' ').split()], m.group(3)
    entries = {f.group(1): ids[int(f.group(2))] for f in re.finditer(r'public static final int ' + name + r'_(\w+) = (\d+);', fields)}
    missing = {k: v for k, v in wanted.get(name, {}).items() if k not in entries}
    if not missing:
        return m.group(0)
    entries.update(missing)
    order = sorted(entries.items(), key=lambda e: (e[1] & 0xffffffff, e[0]))
    body = f'        public static final int[] {name} = {{\n            ' + ', '.join(f'0x{v:08x}' for _, v in order) + '\n        };\n'
    body += ''.join(f'        public static final int {name}_{k} = {i};\n' for i, (k, _) in enumerate(order))
    return body

text = re.sub(r'        public static final int\[\] (\w+) = \{([^}]*)\};\n((?:        public static final int \1_\w+ = \d+;\n)*)', rebuild, text)
kinds = re.findall(r'public static final class (\w+) \{', text)
open(app_r, 'w', encoding='utf-8').write(text.replace('public static final class ', 'public static class '))

for package, _ in libs:
    out = os.path.join(gen, *package.split('.'), 'R.java')
    if os.path.exists(out):
        continue
    os.makedirs(os.path.dirname(out), exist_ok=True)
    body = ''.join(f'  public static final class {k} extends jp.co.toyota.myroute.R.{k} {{}}\n' for k in kinds)
    open(out, 'w', encoding='utf-8').write(f'package {package};\n\npublic final class R {{\n{body}}}\n')
