#!/usr/bin/env bash
# Builds the MIDlet and opens it in MicroEmulator's phone window, with BlueCove's
# Bluetooth emulator (EmuServer) on loopback for the Register screen.
# Where there is no display: xvfb-run -a ./start.sh
set -e
cd "$(dirname "$0")"
mvn -q -B -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
CP=target/classes:$(cat target/classpath.txt)
java -cp "$CP" -Djava.rmi.server.hostname=127.0.0.1 com.intel.bluetooth.emu.EmuServer &
EMU=$!
trap 'kill $EMU' EXIT
sleep 3
java -cp "$CP" -Dbluecove.stack=emulator org.microemu.app.Main --quit --resizableDevice 240 320 MitaZa.MitaZa_2
