#!/usr/bin/env bash
# README's start command: builds if needed, starts the backend stand-in, boots the app under Robolectric from its
# launcher, and prints what each screen shows with its screenshot (target/start/*.png).
# Usage: tools/start.sh [TOKEN]   e.g. tools/start.sh token-13800000001 (a user of stubs/server/data.json)
set -euo pipefail
cd "$(dirname "$0")/.."
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx3g}"
mvn -q test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false -Dkotlin.compiler.daemon=false \
  -Dsrxsc.token="${1:-}" 2>&1 | grep -v "^\[Robolectric\] WARN"
