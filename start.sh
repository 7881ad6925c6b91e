#!/usr/bin/env bash
# Starts the program under Robolectric: the App class from the manifest, then the launcher activity,
# or the activity class or deep-link URI given as the first argument. Prints what shows; writes target/screen.png.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
  -Dstart.target="${1:-}" -Dsurefire.printSummary=false 2>&1 | grep -E '^\[(start|text)\]|^\s+at |Exception|Error' || true
