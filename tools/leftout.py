#!/usr/bin/env python3
"""Keeps README.md's "Left out of the build" list in step with what compiles.
  python3 tools/leftout.py                 compile; move each file with errors onto the list; repeat until it compiles
  python3 tools/leftout.py --retry [P ...] first take off the list every entry whose path starts with one of P
                                            (all entries when no P is given), then the same loop: what still fails
                                            goes back with its old line, so the list changes only where files came in
Run in the project root. Uses `mvn -o` (offline) for speed; falls back online once."""
import re, subprocess, sys, os

def split():
    s = open('README.md').read()
    i = s.index('## Left out of the build')
    j = s.find('\n## ', i + 5)
    j = len(s) if j < 0 else j + 1
    return s[:i], s[i:j], s[j:]

def entries():
    _, sec, _ = split()
    return {m.group(1): l for l in sec.split('\n') for m in [re.match(r'- `([^`]+)`', l)] if m}

def write(ent):
    a, sec, b = split()
    lines = sec.rstrip('\n').split('\n')
    head = [l for l in lines if not l.startswith('- `')]
    while head and head[-1] == '': head.pop()
    body = '\n'.join(head) + '\n\n' + '\n'.join(sorted(ent.values())) + '\n'
    open('README.md', 'w').write(a + body + ('\n' + b if b else ''))

def compile_errors():
    r = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    if 'offline mode' in out:
        r = subprocess.run(['mvn', '-B', '-q', 'compile'], capture_output=True, text=True); out = r.stdout + r.stderr
    errs = {}
    for m in re.finditer(r'\[ERROR\] (?:file://)?(/\S+?/target/build-src/(\S+?\.(?:kt|java)))[:\[]\S*\s+(.*)', out):
        rel = m.group(2); msg = m.group(3).strip().replace('`', "'")[:160]
        src = rel if os.path.exists('src/main/java/' + rel) else 'stubs/' + rel
        errs.setdefault(src, msg)
    return errs, r.returncode, out

args = sys.argv[1:]
old = entries()
ent = dict(old)
if args and args[0] == '--retry':
    pre = [p[len('src/main/java/'):] if p.startswith('src/main/java/') else p for p in args[1:]]
    # a copy left out on purpose says which copy "is built": never retried
    ent = {k: v for k, v in ent.items() if ' is built' in v or (pre and not any(k.startswith(p) for p in pre))}
    write(ent)
for r in range(60):
    errs, rc, out = compile_errors()
    if not errs:
        print(f'round {r}: no file errors; build {"OK" if rc == 0 else "FAILED"}')
        if rc: print(out[-4000:])
        break
    print(f'round {r}: {len(errs)} files with errors: ' + ', '.join(list(errs)[:5]))
    for f, msg in errs.items():
        ent[f] = old.get(f) or f'- `{f}`: {msg}'
    write(ent)
came = sorted(set(old) - set(ent)); went = sorted(set(ent) - set(old))
print(f'{len(came)} files came into the build, {len(went)} went out; {len(ent)} left out')
for f in went: print('  out:', f)
