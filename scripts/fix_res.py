#!/usr/bin/env python3
"""Makes a library's res/ linkable by Debian's aapt (framework API 29): attributes newer than API 29 are
re-declared as the library's own (styleables keep their R field names) or dropped (style items, layout attributes).
Folders for API levels above 29 are dropped. Percent dimens become fractions. Layouts may name an id before it is declared. Macros (newer than this aapt) are replaced by their values, and framework attributes lose a re-given format."""
import os, re, shutil, sys
known = set(open(sys.argv[1]).read().split())
for res in sys.argv[2:]:
    for d in os.listdir(res):
        v = re.search(r'-v(\d+)$', d)
        if v and int(v.group(1)) > 29: shutil.rmtree(os.path.join(res, d))
    macros = {}
    for d, _, fs in os.walk(res):
        for f in fs:
            if f.endswith('.xml'):
                macros.update(re.findall(r'<macro name="(\w+)">([^<]*)</macro>', open(os.path.join(d, f), encoding='utf-8').read()))
    for d, _, fs in os.walk(res):
        for f in fs:
            if not f.endswith('.xml'): continue
            p = os.path.join(d, f); s = open(p, encoding='utf-8').read(); o = s
            new = lambda n: n not in known
            s = re.sub(r'\s*<macro name="\w+">[^<]*</macro>', '', s)
            s = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), s)
            s = re.sub(r'<attr format="[^"]*" name="android:(\w+)"', r'<attr name="android:\1"', s)
            if os.path.basename(d).startswith('layout'): s = s.replace('="@id/', '="@+id/')
            s = re.sub(r'<dimen name=("\w+")>([\d.]+%)</dimen>', r'<item name=\1 type="dimen" format="fraction">\2</item>', s)
            s = re.sub(r'<id name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', s)
            s = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: f'<attr name="android_{m.group(1)}" format="float|integer|reference|color|boolean|dimension|string|enum|flags"/>' if new(m.group(1)) else m.group(0), s)
            s = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>', lambda m: '' if new(m.group(1)) else m.group(0), s)
            s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if new(m.group(1)) else m.group(0), s)
            if s != o: open(p, 'w', encoding='utf-8').write(s)
