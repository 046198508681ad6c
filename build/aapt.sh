#!/usr/bin/env bash
# Unpacks the aars that maven-dependency-plugin copied (GUIDE.md "The build") and runs Debian's aapt:
# classes.jar and libs/*.jar of target/aar/*.aar go to target/classes, of target/aar-test/*.aar to
# target/test-classes; resources of the app and of every aar go into target/resources.ap_ and the R
# classes (app package plus each aar package with a non-empty R.txt) into target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target X=target/aar-x
mkdir -p "$X"
unpack() { # $1 folder of aars, $2 classes folder
  local aar d j
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    d=$X/$(basename "$aar" .aar)
    if [ ! -f "$d.unzipped" ] || [ "$aar" -nt "$d.unzipped" ]; then
      rm -rf "$d"; unzip -qo "$aar" -d "$d"; touch "$d.unzipped"
    fi
    if [ ! -f "$2/.aar/$(basename "$d")" ]; then
      for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d "$2"; done
      mkdir -p "$2/.aar" && touch "$2/.aar/$(basename "$d")"
    fi
  done
}
unpack $T/aar $T/classes
unpack $T/aar-test $T/test-classes
# Resource folders and packages of the compile-scope aars
res=() pkgs=()
for aar in $T/aar/*.aar; do
  [ -f "$aar" ] || continue
  d=$X/$(basename "$aar" .aar)
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
# Skip aapt when nothing changed since its last run
out=$T/resources.ap_ gen=$T/generated-sources/r
inputs=(src/main/AndroidManifest.xml src/main/res src/main/assets "$T/aar" "$0")
if [ -f "$out" ] && [ -d "$gen" ] && [ -z "$(find "${inputs[@]}" -newer "$out" 2>/dev/null | head -1)" ]; then
  echo "aapt: up to date"; exit 0
fi
rm -rf "$gen" "$out"; mkdir -p "$gen"
args=()
[ -d src/main/res ] && args+=(-S src/main/res)
[ -d src/main/assets ] && args+=(-A src/main/assets)
[ ${#pkgs[@]} -gt 0 ] && args+=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${args[@]}" "${res[@]}" -J "$gen" -F "$out"
echo "aapt: $(find "$gen" -name R.java | wc -l) R classes, $(( ${#res[@]} / 2 )) aar resource folders"
