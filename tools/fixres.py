#!/usr/bin/env python3
"""Rewrites copied AAR res/ folders (arguments) into what Debian's aapt (v1) reads: aapt2's <id name="x"/>
shorthand becomes <item type="id">, <macro>s are expanded where @macro/ names them, and a format given to an
android: attribute inside a declare-styleable is dropped."""
import os, re, sys
files = [os.path.join(d, f) for top in sys.argv[1:] for d, _, fs in os.walk(top) for f in fs if f.endswith('.xml')]
macros = {}
for p in files:
    if '/values' in p:
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
def expand(v, depth=0):
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: expand(macros.get(m.group(1), m.group(0)), depth + 1) if depth < 10 else m.group(0), v)
for p in files:
    s = open(p, encoding='utf-8').read(); o = s
    if '/values' in p:
        s = re.sub(r'<id name="([^"]*)"\s*/>', r'<item name="\1" type="id"/>', s)
        s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
    s = expand(s)
    if s != o:
        open(p, 'w', encoding='utf-8').write(s)
