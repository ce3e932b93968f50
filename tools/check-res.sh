#!/usr/bin/env bash
# Dev helper: run aapt on src/main/res (+ the unpacked AARs) under the build lock; prints aapt's errors.
cd "$(dirname "$0")/.." || exit 1
rm -f target/aapt.stamp
flock /tmp/tb-build.lock bash tools/android-prepare.sh "$PWD" "$PWD/target" com.jalrotor.timebudget3 2>&1 | grep -vE '^\+|android-prepare:' | head -80
echo "check-res rc=${PIPESTATUS[0]}"
