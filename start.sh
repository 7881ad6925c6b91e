#!/usr/bin/env bash
# Starts the program under Robolectric: the App class from the manifest, then the launcher activity,
# or the activity class or deep-link URI given as the first argument. Prints what shows; writes target/screen.png.
set -uo pipefail
cd "$(dirname "$0")"
mkdir -p target
mvn -B -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
  -Dstart.target="${1:-}" > target/start.log 2>&1
grep -E '^\[(start|text|host)\]' target/start.log
report=target/surefire-reports/jp.valnoria.StartProgram.txt
if grep -q '<<< ERROR\|<<< FAILURE' "$report" 2>/dev/null; then
  echo "[start] the program stopped with:"
  sed -n '/<<< \(ERROR\|FAILURE\)!/,$p' "$report" | sed -n 2,25p
fi
