#!/usr/bin/env bash
# Dev helper: one build at a time (flock). Usage: tools/build.sh [grep-pattern]   -> prints compile errors (filtered)
cd "$(dirname "$0")/.." || exit 1
log=/tmp/tb-build-$$.log
flock /tmp/tb-build.lock mvn -B -o compile -Dkapt.phase=${KAPT_PHASE:-generate-sources} >"$log" 2>&1; rc=$?
grep -E '^(e: |\[ERROR\] /|ERROR: |.*error:|.*Error:)' "$log" | sed "s#$PWD/##g" | sort -u > "$log.err"
if [[ -n $1 ]]; then grep -E "$1" "$log.err"; else cat "$log.err"; fi | head -${LINES_MAX:-300}
echo "build rc=$rc; $(wc -l < "$log.err") error lines; full log: $log"
