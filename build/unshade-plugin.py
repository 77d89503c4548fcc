"""Rewrites a Kotlin compiler plugin built for kotlin-compiler-embeddable (which relocates IntelliJ's
classes under org.jetbrains.kotlin.com.intellij) so that it runs in kotlin-maven-plugin, whose
compiler keeps them under com.intellij. Only constant-pool strings change.
   usage: unshade-plugin.py <in.jar> <out.jar>"""
import struct, sys, zipfile

SHADED = ('org/jetbrains/kotlin/com/intellij', 'org.jetbrains.kotlin.com.intellij')
PLAIN = ('com/intellij', 'com.intellij')

def rewrite(data):
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    pos, i = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in zip(SHADED, PLAIN):
                text = text.replace(old.encode(), new.encode())
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])

with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], 'w', zipfile.ZIP_DEFLATED) as dst:
    for item in src.infolist():
        data = src.read(item.filename)
        if item.filename.endswith('.class'):
            data = rewrite(data)
        elif item.filename.startswith('META-INF/services/'):
            data = data.replace(SHADED[1].encode(), PLAIN[1].encode())
        dst.writestr(item, data)
