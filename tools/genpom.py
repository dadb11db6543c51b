# Pastes the lock written by tools/aarlock.py (tools/deps.xml) into pom.xml between its lock markers.
import re
p = open('pom.xml').read(); d = open('tools/deps.xml').read()
lines = ''.join('    ' + l + '\n' for l in d.splitlines())
open('pom.xml', 'w').write(re.sub(r'(<!-- lock:[^\n]*\n).*?(    <!-- /lock -->)', lambda m: m.group(1) + lines + m.group(2), p, flags=re.S))
