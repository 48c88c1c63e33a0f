#!/usr/bin/env bash
# Builds the app and runs the Robolectric tests; prints Surefire's counts.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/build.sh
mvn -B test
