#!/bin/bash
# Copies the sources that are in the build into <target>/app-src: every file under src/main/java
# except those listed in tools/excluded.txt (one repo-relative path a line, # for comments), and stubs/android.
# usage: sources.sh <project dir> <target dir>
set -euo pipefail
APP=$1; OUT=$2/app-src
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$APP"
find src/main/java -type f \( -name '*.kt' -o -name '*.java' \) | sort \
  | grep -vxFf <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' tools/excluded.txt) \
  | sed 's#^src/main/java/##' | tar -C src/main/java -cf - -T - | tar -C "$OUT" -xf -
# stand-ins for outside libraries that are not served (stubs/android, same package layout)
if [ -d stubs/android ]; then cp -r stubs/android/. "$OUT/"; fi
echo "sources: $(find "$OUT" -type f | wc -l) files in the build, $(sed -e 's/#.*//' -e '/^[[:space:]]*$/d' tools/excluded.txt | wc -l) left out"
