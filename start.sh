#!/bin/sh
# Starts the app from its launcher under Robolectric (its host here), with the server stand-in, and prints each
# screen it passes.  Usage: ./start.sh [qmcai://<link> | tab:<0-4>]
# Screenshots are saved where Robolectric can draw them (its native graphics exist for x86_64 Linux and macOS).
cd "$(dirname "$0")"
GRAPHICS=""
case "$(uname -s)-$(uname -m)" in
  Linux-x86_64|Darwin-*) GRAPHICS="-Drobolectric.graphicsMode=NATIVE" ;;
esac
exec mvn -B -q test -Dtest=apptest.StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart="${1:-}" $GRAPHICS
