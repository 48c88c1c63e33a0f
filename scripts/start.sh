#!/usr/bin/env bash
# Starts the program: the server stand-in and the launcher activity under Robolectric, then prints
# what the screen shows. Usage: scripts/start.sh [returning-user-name]
set -euo pipefail
cd "$(dirname "$0")/.."
[ -f target/aar/classes.jar ] || bash scripts/build.sh
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.user="${1:-}" >/dev/null || { echo "start failed: see target/surefire-reports"; exit 1; }
cat target/screen.txt
