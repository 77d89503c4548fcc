#!/usr/bin/env bash
# Puts the AARs' classes on the class path, makes R and the resource APK with Debian's aapt, and
# readies the parcelize compiler plugin for kotlin-maven-plugin.
#   $1  the build directory (target)
# An AAR's classes.jar is unpacked into target/aar-classes; each build starts target/classes afresh
# from a copy of it (every compile and test class path holds target/classes), so no class of an
# earlier build stays behind (nor does a source in target/included-src, copied afresh by pom.xml).
# R for the app's package holds every resource; each AAR with resources gets an R whose nested
# classes extend the app's, as a library's R does in the APK. Robolectric finds the APK through
# com/android/tools/test_config.properties.
set -euo pipefail
target=$(cd "$1" && pwd)
base=$(cd "$target/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$target/aar-classes/.done" ] || rm -f "$target"/aar/*/.done
mkdir -p "$target/aar" "$target/aar-classes"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/aar-classes"; fi
    done
    touch "$dir/.done"
  fi
done
touch "$target/aar-classes/.done"
rm -rf "$target/classes" "$target/test-classes" "$target/included-src"
cp -a "$target/aar-classes" "$target/classes"

# Both steps below run again only when their inputs changed since the last run.
if [ ! -f "$target/aar-res/.done" ] || [ -n "$(find "$target/aar" -maxdepth 2 -name .done -newer "$target/aar-res/.done")" ]; then
  python3 "$base/build/aar-res.py" "$target/aar" "$target/aar-res" "$framework"
  touch "$target/aar-res/.done"
fi
gen="$target/generated-sources/r"
apk="$target/resources.ap_"
if [ ! -f "$apk" ] || [ ! -d "$gen/jp" ] || [ -n "$(find "$base/src/main/res" "$base/src/main/assets" "$base/src/main/AndroidManifest.xml" "$target/aar-res/.done" -newer "$apk" | head -1)" ]; then
  res_args=(-S "$base/src/main/res")
  for dir in "$target"/aar-res/*/; do res_args+=(-S "$dir"); done
  rm -rf "$gen" "$apk"; mkdir -p "$gen"
  aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -A "$base/src/main/assets" -I "$framework" -J "$gen" -F "$apk" 2>&1 | grep -v 'nothing matches overlay' || true
  [ -f "$apk" ] || { echo "aapt failed" >&2; exit 1; }
  python3 "$base/build/library-r.py" "$gen" "$target/aar"
fi

mkdir -p "$target/test-classes/com/android/tools" "$target/assets"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_resource_apk=$target/resources.ap_
android_custom_package=jp.co.toyota.myroute
PROPS

# The parcelize compiler plugin is published for the embeddable compiler only.
plugins="$target/kotlin-plugins"
if [ ! -f "$plugins/kotlin-parcelize-compiler-unshaded.jar" ]; then
  python3 "$base/build/unshade-plugin.py" "$plugins/kotlin-parcelize-compiler.jar" "$plugins/kotlin-parcelize-compiler-unshaded.jar"
fi
