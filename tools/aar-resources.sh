#!/usr/bin/env bash
# Maven puts no AAR on a class path. Unzips each AAR given after the build folder into BUILD/aar/<group.artifact-version>/,
# its classes.jar into BUILD/classes, and links with Debian's aapt2 every AAR's res/, then example/res (when present) and
# src/main/res as overlays, making R for each library package and BUILD/resources.ap_ for Robolectric.
# appcompat-v7 28's res/ is left out: androidx appcompat 1.2 holds the same resources, a few attrs with more values,
# and two such attrs can't be linked into one table; its R is still made, from that table.
# Manifest validation only warns: this aapt2 predates <queries> (API 30), which the manifest needs.
set -euo pipefail
out=$1; shift
res=(); pkgs=com.microblink.library
mkdir -p "$out/flat"
compile() { aapt2 compile --dir "$1" -o "$out/flat/$2.zip"; res+=(-R "$out/flat/$2.zip"); }
for f in "$@"; do
  d="$out/aar/$(basename "$(dirname "$(dirname "$(dirname "$f")")")").$(basename "$f" .aar)"
  mkdir -p "$d"; unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out/classes" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; fi
  [ -d "$d/res" ] || continue
  case "$d" in *support.appcompat-v7-*) ;; *) compile "$d/res" "$(basename "$d")" ;; esac
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then pkgs="$pkgs:$p"; fi
done
if [ -d example/res ]; then compile example/res example; fi
compile src/main/res main
mkdir -p "$out/generated-sources/r"
aapt2 link --auto-add-overlay --warn-manifest-validation --manifest src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --java "$out/generated-sources/r" -o "$out/resources.ap_" \
  --extra-packages "$pkgs"
