#!/usr/bin/env python3
"""Rewrites build-tools/not-compiling.txt: compiles src/main/java + stubs/java with build-tools/kc,
less the files listed, adds each file that has an error to the list, and repeats until the rest
compiles. With --retry, the listed files are tried again first (the list only shrinks that way).
Usage: build-tools/not-compiling.py [--retry]"""
import os, re, subprocess, sys, tempfile
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
lst = 'build-tools/not-compiling.txt'
listed = set(l.strip() for l in open(lst) if l.strip() and not l.startswith('#')) if os.path.exists(lst) else set()
every = sorted(os.path.join(d, f) for top in ('src/main/java', 'stubs/java') if os.path.isdir(top)
               for d, _, fs in os.walk(top) for f in fs if f.endswith(('.kt', '.java')))
out = set() if '--retry' in sys.argv else set(listed) & set(every)
while True:
    files = [f for f in every if f not in out]
    with tempfile.TemporaryDirectory() as tmp:
        argfile = os.path.join(tmp, 'files')
        r = subprocess.run(['build-tools/kc', os.path.join(tmp, 'out')] + files, capture_output=True, text=True)
    log = r.stdout + r.stderr
    bad = set(m.group(1) for m in re.finditer(r'^(\S+\.(?:kt|java)):\d+(?::\d+)?: error', log, re.M))
    bad = {os.path.relpath(b, root) if os.path.isabs(b) else b for b in bad} & set(every)
    if r.returncode == 0 and not bad:
        break
    if not bad:
        sys.exit('compile failed without a file to blame:\n' + log[-3000:])
    print(f'{len(bad)} more files with errors', flush=True)
    out |= bad
open(lst, 'w').write('# first-commit files that do not compile yet (build-tools/not-compiling.py)\n'
                     + ''.join(f + '\n' for f in sorted(out)))
print(f'{len(out)} files listed, {len(every) - len(out)} compile')
