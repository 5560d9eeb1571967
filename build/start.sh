#!/bin/bash
# Starts the app: the server stand-in, then Act_Main under Robolectric as the host would. What the
# screen shows is printed and saved to target/screen.png; then type commands (click, type, back).
set -e
cd "$(dirname "$0")/.."
mvn -q -ntp test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false \
    -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
    org.junit.runner.JUnitCore fenix.team.aln.drgilaki.AppStart
