#!/usr/bin/env bash
# The start command: builds, starts the backend stand-in (stubs/server) on this machine, then starts
# the app under Robolectric from its launcher, through the real AppApplication, and prints what each
# screen it reaches shows (view tree as text, PNG files in app/target/start where the native graphics
# can draw). Ports: HTTP_PORT (default 8099) and ZMQ_PORT (default 5556).
set -euo pipefail
cd "$(dirname "$0")"
HTTP_PORT=${HTTP_PORT:-8099}
ZMQ_PORT=${ZMQ_PORT:-5556}
mvn -B -ntp -q install -DskipTests
mkdir -p app/target/start
mvn -B -ntp -q -f stubs/server/pom.xml exec:java -Dexec.args="$HTTP_PORT $ZMQ_PORT" > app/target/start/server.log 2>&1 &
server=$!
trap 'kill "$server" 2>/dev/null || true' EXIT
for _ in $(seq 1 120); do
  if (exec 3<>"/dev/tcp/127.0.0.1/$HTTP_PORT") 2>/dev/null; then break; fi
  sleep 0.5
done
mvn -B -ntp -pl app surefire:test -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false \
  -DtrimStackTrace=false -Dsurefire.useFile=false \
  -Dpremarket.baseUrl="http://127.0.0.1:$HTTP_PORT" -Dpremarket.socket.address="tcp://127.0.0.1:$ZMQ_PORT" \
  -Dstart.out="$PWD/app/target/start" | sed -n '/^Application: /,/^\[INFO\] Tests run/p'
