#!/usr/bin/env bash
# Dev helper: compile only the tests (main must be built already) and run the named test class(es).
# Usage: tools/quicktest.sh TestClass [-Dsteps=...]
cd "$(dirname "$0")/.." || exit 1
t=$1; shift
flock /tmp/tb-build.lock mvn -q kotlin:test-compile@test-compile resources:testResources surefire:test -Dtest="$t" -Dsurefire.failIfNoSpecifiedTests=false "$@"
