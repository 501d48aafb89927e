#!/usr/bin/env python3
# Writes res/values/public.xml (and the id items of res/values/ids.xml) so that each resource in res/
# keeps the id that src/main/java/com/hj/qmqz/hz/R.java gives it. Run from the project root after
# adding resources; a resource that R.java lacks is reported and must get its line there first.
import os, re, sys
R = 'src/main/java/com/hj/qmqz/hz/R.java'
ids = {}
cls = None
for line in open(R, encoding='utf-8'):
    m = re.search(r'static final class (\w+)', line)
    if m: cls = m.group(1); continue
    m = re.search(r'static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
    if m and cls != 'styleable':
        ids[(cls, m.group(1))] = int(m.group(2), 0)
found = set()
for d in sorted(os.listdir('res')):
    t = d.split('-')[0]
    for f in sorted(os.listdir(os.path.join('res', d))):
        p = os.path.join('res', d, f)
        text = open(p, encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
        for m in re.finditer(r'@\+id/(\w+)', text): found.add(('id', m.group(1)))
        if t != 'values':
            found.add((t, f.split('.')[0])); continue
        if f in ('public.xml', 'ids.xml'): continue
        for m in re.finditer(r'<(string|color|dimen|style|string-array|integer-array|array|attr|bool|integer|item)\b([^>]*)>', text):
            tag, attrs = m.group(1), m.group(2)
            n = re.search(r'\bname="([\w.]+)"', attrs)
            if not n: continue
            if tag == 'item':
                ty = re.search(r'\btype="(\w+)"', attrs)
                if not ty: continue
                tag = ty.group(1)
            tag = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
            found.add((tag, n.group(1).replace('.', '_')))
missing = sorted(k for k in found if k not in ids)
if missing:
    sys.exit('not in R.java: ' + ', '.join('%s/%s' % k for k in missing))
names = {}
for d in os.listdir('res'):
    if d.startswith('values'):
        for f in os.listdir(os.path.join('res', d)):
            for m in re.finditer(r'<style\s+name="([\w.]+)"', open(os.path.join('res', d, f), encoding='utf-8').read()):
                names[('style', m.group(1).replace('.', '_'))] = m.group(1)
out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for k in sorted(found, key=lambda k: ids[k]):
    out.append('    <public type="%s" name="%s" id="0x%08x"/>' % (k[0], names.get(k, k[1]), ids[k]))
out.append('</resources>')
open('res/values/public.xml', 'w', encoding='utf-8').write('\n'.join(out) + '\n')
idl = sorted(n for t, n in found if t == 'id')
open('res/values/ids.xml', 'w', encoding='utf-8').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
    + ''.join('    <item type="id" name="%s"/>\n' % n for n in idl) + '</resources>\n')
print(len(found), 'resources pinned')
