#!/bin/bash
# Builds res/ and assets/ into target/resources.ap_ and fails when an id that aapt gives differs
# from the committed src/main/java/com/hj/qmqz/hz/R.java (tools/gen_public.py writes the pins).
set -e
cd "$(dirname "$0")/.."
rm -rf target/aapt-r && mkdir -p target/aapt-r
aapt package -f -M AndroidManifest.xml -S res -A assets \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ -J target/aapt-r -m
python3 - <<'PY'
import re, sys
def read(p):
    v, cls = {}, None
    for line in open(p, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m: cls = m.group(1); continue
        m = re.search(r'static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m: v[(cls, m.group(1))] = int(m.group(2), 0)
    return v
built = read('target/aapt-r/com/hj/qmqz/hz/R.java')
kept = read('src/main/java/com/hj/qmqz/hz/R.java')
bad = ['%s.%s: aapt 0x%x, R.java %s' % (k + (v, hex(kept[k]) if k in kept else 'none'))
       for k, v in sorted(built.items()) if kept.get(k) != v]
if bad:
    sys.exit('resource ids drift from R.java:\n' + '\n'.join(bad))
print('aapt: %d resource ids match R.java' % len(built))
PY
