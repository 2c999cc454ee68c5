#!/usr/bin/env bash
# Rewrites the exclude list in pom.xml (between EXCLUDES-BEGIN and EXCLUDES-END) to the files of
# src/main/java and stubs that don't compile yet: compiles, leaves out each file with an error, and
# again, until the rest compiles. Run from the project's root.
set -uo pipefail
out=${BUILD_DIR:-/tmp/excludes-target}
: > /tmp/excludes.txt
write() {
  python3 - "$1" <<'PY'
import sys,re
files=sorted(set(l.strip() for l in open(sys.argv[1]) if l.strip()))
s=open('pom.xml').read()
body=''.join('            <exclude>%s</exclude>\n' % f for f in files)
s=re.sub(r'(<!-- EXCLUDES-BEGIN[^\n]*\n).*?(\s*<!-- EXCLUDES-END)', lambda m: m.group(1)+body.rstrip('\n')+m.group(2), s, flags=re.S)
open('pom.xml','w').write(s)
PY
}
write /tmp/excludes.txt
for i in $(seq 1 30); do
  mvn -o -B -q compile -Dbuild.dir="$out" > /tmp/excludes.log 2>&1 && { echo "compiles; $(sort -u /tmp/excludes.txt | grep -c .) files left out"; exit 0; }
  grep -oE '^\[ERROR\] [^ ]+\.java' /tmp/excludes.log | sed -E 's#^\[ERROR\] ##; s#.*/(src/main/java|stubs|generated-sources/r)/##' | sort -u > /tmp/excludes.new
  [ -s /tmp/excludes.new ] || { echo "build fails with no file error:"; tail -20 /tmp/excludes.log; exit 1; }
  cat /tmp/excludes.new >> /tmp/excludes.txt
  write /tmp/excludes.txt
done
echo "gave up"; exit 1
