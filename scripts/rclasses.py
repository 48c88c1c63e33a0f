#!/usr/bin/env python3
"""stable-ids: prints aapt2's --stable-ids lines from the first-commit R.java (all but styleable).
generate: writes an R class for each library package (its AAR's R.txt names, the final R.txt values) and
fails where the final R.txt gives an R.java name another value."""
import glob, os, re, sys
from collections import defaultdict

APP = 'com.fenriza.xiaosenlin'
R_JAVA = 'src/main/java/com/fenriza/xiaosenlin/R.java'


def r_java():
    entries, cls = {}, None
    for line in open(R_JAVA, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            cls = m.group(1)
        m = re.match(r'\s*public static final int (\w+) = (\d+);', line)
        if m and cls != 'styleable':
            entries[(cls, m.group(1))] = int(m.group(2))
    return entries


def r_txt(path):
    ints, arrays = {}, {}
    for line in open(path, encoding='utf-8'):
        p = line.split(None, 3)
        if len(p) < 4:
            continue
        if p[0] == 'int[]':
            arrays[p[2]] = p[3].strip()
        else:
            ints[(p[1], p[2])] = p[3].strip()
    return ints, arrays


if sys.argv[1] == 'stable-ids':
    # R.java writes a style's dots as underscores: take each style's own name from the values files
    styles = {n.replace('.', '_'): n for f in glob.glob('src/main/res/values*/*.xml')
              for n in re.findall(r'<style\s+name="([^"]+)"', open(f, encoding='utf-8').read())}
    for (t, n), v in sorted(r_java().items()):
        print(f'{APP}:{t}/{styles.get(n, n) if t == "style" else n} = 0x{v:08x}')
    sys.exit(0)

ints, arrays = r_txt('target/res/R.txt')
bad = [f'{t}/{n}: R.java {v:#x}, linked {ints[(t, n)]}' for (t, n), v in r_java().items()
       if (t, n) in ints and int(ints[(t, n)], 16) != v]
missing = [f'{t}/{n}' for (t, n) in r_java() if (t, n) not in ints]
if missing:
    print(f'R.java names without a resource ({len(missing)}):', ' '.join(missing[:40]), file=sys.stderr)
if bad:
    sys.exit('R.txt and R.java disagree:\n' + '\n'.join(bad))

names = defaultdict(set)
for d in glob.glob('target/aar/x/*/'):
    if not os.path.exists(d + 'R.txt') or not os.path.exists(d + 'AndroidManifest.xml'):
        continue
    pkg = re.search(r'package="([^"]+)"', open(d + 'AndroidManifest.xml', encoding='utf-8').read()).group(1)
    for line in open(d + 'R.txt', encoding='utf-8'):
        p = line.split()
        if len(p) >= 3:
            names[pkg].add((p[0], p[1], p[2]))
for pkg, entries in names.items():
    types = defaultdict(list)
    for kind, t, n in sorted(entries):
        if kind == 'int[]' and n in arrays:
            types[t].append(f'    public static final int[] {n} = {arrays[n]};')
        elif kind == 'int' and (t, n) in ints:
            types[t].append(f'    public static final int {n} = {ints[(t, n)]};')
    out = os.path.join('target/generated-sources/r', *pkg.split('.'))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'R.java'), 'w', encoding='utf-8') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n')
        for t, lines in sorted(types.items()):
            f.write(f'  public static final class {t} {{\n  ' + '\n  '.join(lines) + '\n  }\n')
        f.write('}\n')
