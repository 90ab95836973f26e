#!/bin/sh
# aapt.sh <basedir> <builddir> <java.home> [app-extra-packages a:b:c]
# Unpacks the AARs' classes onto the class path and compiles src/main/res (with the AARs' res) into R classes
# and the resource apk that Robolectric loads.
set -eu
BASE="$1"; OUT="$2"; JAR="$3/bin/jar"; EXTRA="${4:-}"
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  SUDO=""; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -qq && $SUDO apt-get install -y -qq aapt android-framework-res >/dev/null
fi
unpack() { # $1=main|test  $2=class dir: unpack each AAR, extract classes.jar + libs/*.jar into $2
  mkdir -p "$2"
  for f in "$OUT/aar/$1"/*.aar; do
    [ -f "$f" ] || continue; d="${f%.aar}"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; (cd "$d" && "$JAR" xf "$f")
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && (cd "$2" && "$JAR" xf "$j" && rm -f META-INF/MANIFEST.MF)
      done
      touch "$d"
    fi
  done
}
unpack main "$OUT/classes"; unpack test "$OUT/test-classes"
GEN="$OUT/generated-sources/r"; rm -rf "$GEN"; mkdir -p "$GEN"
RES="-S $BASE/src/main/res"
for aar in "$OUT"/aar/main/*/; do
  [ -f "$aar/AndroidManifest.xml" ] && [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  RES="$RES -S ${aar%/}/res"
  EXTRA="${EXTRA:+$EXTRA:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)"
done
ASSETS=""; [ -d "$BASE/src/main/assets" ] && ASSETS="-A $BASE/src/main/assets"
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" $RES $ASSETS \
  -I "$FW" -J "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} -F "$OUT/resources.ap_"
