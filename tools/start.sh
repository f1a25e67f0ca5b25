#!/usr/bin/env bash
# Start command: the backend stand-in on a free port (its output in app/target/backend.log), then the app under
# Robolectric (src/test/kotlin/start/StartApp.kt) through the steps of the given file. usage: tools/start.sh [step-file]
set -euo pipefail
cd "$(dirname "$0")/.."
steps=$(realpath "${1:-/dev/null}")
mkdir -p app/target; log=app/target/backend.log; rm -f "$log"
python3 stubs/backend/server.py --port 0 > "$log" & srv=$!
trap 'kill $srv' EXIT
until [[ -s $log ]]; do kill -0 $srv; sleep 0.2; done
mvn -B -q -pl app -am test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dbackend.url=http://localhost:$(awk '{print $NF; exit}' "$log") -Dupdates.url=http://localhost:$(awk '{print $NF; exit}' "$log") \
  -Dsteps="$steps"
