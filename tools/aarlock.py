#!/usr/bin/env python3
"""Compute a flat, conflict-resolved dependency closure for Android (AAR-publishing) artifacts
from their POMs (highest version wins, like Gradle), downloading POMs with Maven in batches.
Usage: aarlock.py ROOTS_FILE OUT_XML   (then: genpom.py pom.template.xml OUT_XML pom.xml)
ROOTS_FILE lines: g:a:v[:scope[:nodeps]]  scope compile|test (default compile); nodeps = take the artifact alone
                  g:*:v                   pin every artifact of group g to v (a BOM-like alignment)
Rules: highest requested version wins; POM <dependencyManagement> entries (= Gradle constraints) raise
versions of artifacts in the graph; a KMP umbrella X takes the version of X-android/X-jvm; runtime deps
count as compile. Each artifact is emitted with <exclusions>*:*</exclusions> and its packaging as type
(aar/jar), so Maven does no transitive resolution of its own for them. POMs with a non-trivial <parent>
or unresolvable versions (Maven-native libs) are emitted without exclusions and left to Maven."""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'

def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ''))
        else:
            q = p.lower()
            rank = {'alpha': -4, 'beta': -3, 'rc': -2, 'snapshot': -5}.get(re.sub(r'\d+$', '', q), -1)
            out.append((0 if rank < 0 else 1, rank, q))
    # release (no qualifier) > qualified
    return out + [(1, 0, '')]

def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def t(e, name):
    x = e.find(NS + name)
    return x.text.strip() if x is not None and x.text else None

def fetch(coords):
    """Download POMs for coords (list of (g,a,v)) via one Maven run."""
    coords = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not coords: return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in coords)
    os.makedirs('aarlock-scratch', exist_ok=True)
    with open('aarlock-scratch/pom.xml', 'w') as f:
        f.write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
                f'<artifactId>fetch</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-B', '-q', '-f', 'aarlock-scratch/pom.xml', 'dependency:resolve'], capture_output=True, text=True)
    missing = [c for c in coords if not os.path.exists(pom_path(*c))]
    if missing:
        # fall back one by one (so that one missing POM does not hide the others)
        for g, a, v in missing:
            subprocess.run(['mvn', '-B', '-q', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                           capture_output=True, text=True, cwd='aarlock-scratch')

cache = {}
nodeps = set()
def read(g, a, v):
    k = (g, a, v)
    if k in cache: return cache[k]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        cache[k] = None; return None
    root = ET.parse(p).getroot()
    par = root.find(NS + 'parent')
    native = par is not None and t(par, 'artifactId') != 'oss-parent'
    packaging = t(root, 'packaging') or 'jar'
    props = {'project.version': v, 'project.groupId': g, 'pom.version': v}
    pn = root.find(NS + 'properties')
    for p in (pn if pn is not None else []):
        props[p.tag.replace(NS, '')] = (p.text or '').strip()
    def sub(x):
        if x is None: return None
        return re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), x)
    deps = []
    dm = {}
    dmn = root.find(NS + 'dependencyManagement')
    for d in (dmn.find(NS + 'dependencies') if dmn is not None and dmn.find(NS + 'dependencies') is not None else []):
        bg, ba, bv = t(d, 'groupId'), t(d, 'artifactId'), sub(t(d, 'version'))
        if bv is None or '$' in bv: continue
        if t(d, 'scope') == 'import':
            fetch([(bg, ba, bv)])
            bom = read(bg, ba, bv)
            if bom: dm.update(bom['dm'])
        else:
            dm[(bg, ba)] = bv
    ds = root.find(NS + 'dependencies')
    for d in (ds if ds is not None else []):
        scope = t(d, 'scope') or 'compile'
        if scope in ('test', 'provided', 'system') or (t(d, 'optional') == 'true'): continue
        dv = sub(t(d, 'version')) or dm.get((t(d, 'groupId'), t(d, 'artifactId')))
        if dv is None or '$' in dv: native = True; continue
        dv = dv.strip('[]() ').split(',')[0]
        deps.append((t(d, 'groupId'), t(d, 'artifactId'), dv, scope))
    cache[k] = dict(packaging=packaging, deps=deps, native=native, dm=dm)
    return cache[k]

def main():
    roots = []
    global nodeps
    for line in open(sys.argv[1]):
        line = line.split('#')[0].strip()
        if not line: continue
        p = line.split(':')
        roots.append((p[0], p[1], p[2], p[3] if len(p) > 3 else 'compile'))
        if len(p) > 4 and p[4] == 'nodeps': nodeps.add((p[0], p[1]))
    gpins = {g: v for g, a, v, s in roots if a == '*'}
    roots = [r for r in roots if r[1] != '*']
    pinned = {(g, a): v for g, a, v, s in roots}
    chosen = dict(pinned)
    missing = set()
    while True:
        # walk the graph with current choices
        reach = {}  # (g,a) -> scope ('compile' beats 'test')
        req = {}    # (g,a) -> set of requested versions
        todo = [((g, a), s) for g, a, v, s in roots]
        need = set()
        while todo:
            ga, s = todo.pop()
            if ga in reach and (reach[ga] == 'compile' or s == 'test'): continue
            reach[ga] = s
            v = chosen[ga]
            info = read(*ga, v)
            if info is None: need.add((*ga, v)); continue
            if info['native'] and ga not in pinned and not ga[0].startswith('androidx.'): continue
            if ga in nodeps: continue
            for (cg, ca), cv in info['dm'].items():   # Gradle constraints are published as dependencyManagement
                if '$' not in cv: req.setdefault((cg, ca), set()).add(cv.strip('[]() ').split(',')[0])
            for dg, da, dv, dscope in info['deps']:
                req.setdefault((dg, da), set()).add(dv)
                if dg in gpins: dv = gpins[dg]
                if (dg, da) not in chosen: chosen[(dg, da)] = dv
                todo.append(((dg, da), s))
        need -= missing
        if need:
            print(f'fetching {len(need)} poms', file=sys.stderr); fetch(sorted(need))
            for c in need:
                cache.pop(c, None)
                if not os.path.exists(pom_path(*c)): print('MISSING POM', c, file=sys.stderr); missing.add(c)
            continue
        changed = False
        # KMP umbrella X beside X-android / X-jvm: take the variant's version (Gradle's available-at)
        for (g, a) in list(reach):
            for suf in ('-android', '-jvm'):
                if a.endswith(suf) and (g, a[:-len(suf)]) in reach:
                    req.setdefault((g, a[:-len(suf)]), set()).add(chosen[(g, a)])
        for ga, vs in req.items():
            if ga in pinned or ga[0] in gpins: continue
            best = max(vs, key=vkey)
            if ga in reach and vkey(best) > vkey(chosen[ga]):
                chosen[ga] = best; changed = True
        if not changed: break
    out = []
    for ga in sorted(reach):
        v = chosen[ga]; info = read(*ga, v)
        if info is None: out.append(f'<!-- MISSING {ga[0]}:{ga[1]}:{v} -->'); continue
        typ = info['packaging']
        if typ == 'pom': continue
        if typ not in ('aar', 'jar'): typ = 'jar'
        traversed = not info['native'] or ga in nodeps
        excl = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>' if traversed else ''
        sc = '<scope>test</scope>' if reach[ga] == 'test' else ''
        out.append(f'<dependency><groupId>{ga[0]}</groupId><artifactId>{ga[1]}</artifactId><version>{v}</version>'
                   + (f'<type>{typ}</type>' if typ != 'jar' else '') + sc + excl + '</dependency>')
    open(sys.argv[2], 'w').write('\n'.join(out) + '\n')
    print(f'{len(out)} dependencies written', file=sys.stderr)

main()
