#!/usr/bin/env bash
# Called by Maven (maven-antrun-plugin, phase generate-sources).
#  1. explodes the AARs that maven-dependency-plugin copied to target/aar/{main,test}
#  2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes (main AARs)
#     or target/test-classes (test-only AARs), so they are on Maven's class paths
#  3. runs aapt over src/main/res + every main AAR's res/ -> target/android/resources.ap_
#     and R.java for the app package and every library package (--extra-packages)
#  4. builds the scanner's native stand-in libraries (stubs/native) into target/native
set -euo pipefail

basedir=${1:?usage: android-prepare.sh BASEDIR TARGETDIR}
target=${2:-$basedir/target}
aapt=${AAPT:-aapt}
framework_res=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$basedir/src/main/AndroidManifest.xml
app_package=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$manifest" | head -1)

command -v "$aapt" >/dev/null || { echo "aapt not found: run scripts/install-build-tools.sh" >&2; exit 1; }
[ -f "$framework_res" ] || { echo "$framework_res missing: run scripts/install-build-tools.sh" >&2; exit 1; }

exploded=$target/aar-exploded
rm -rf "$exploded"
mkdir -p "$target/classes" "$target/test-classes"

explode() { # $1: main|test   $2: where the classes go
  local aar name out jar
  for aar in "$target/aar/$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    out=$exploded/$1/$name
    mkdir -p "$out"
    unzip -q -o "$aar" -d "$out"
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -q -o "$jar" -d "$2"
    done
  done
  # jar metadata that must not leak into target/classes
  rm -rf "$2"/META-INF/MANIFEST.MF "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA \
    "$2"/META-INF/versions "$2"/module-info.class
}
explode main "$target/classes"
explode test "$target/test-classes"

# AAR values are written for aapt2; rewrite the two aapt2-only forms that aapt (v1) rejects:
#   <id name="x"/>                        -> <item type="id" name="x"/>
#   <attr format="..." name="android:x"/> -> <attr name="android:x"/> (no re-declared format)
find "$exploded/main" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//'
# aapt2 accepts forward references to ids declared later in a layout; aapt wants "@+id/"
find "$exploded/main" -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'

res_args=(-S "$basedir/src/main/res")
packages=()
for dir in "$exploded"/main/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  # a library whose R.txt lists resources has code that uses its own R class
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$app_package" ] && packages+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

gen=$target/generated-sources/aapt
rm -rf "$gen"
mkdir -p "$gen" "$target/android"
asset_args=()
[ -d "$basedir/src/main/assets" ] && asset_args=(-A "$basedir/src/main/assets")

"$aapt" package -f -m --auto-add-overlay \
  -M "$manifest" -I "$framework_res" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$gen" --extra-packages "$extra" \
  -F "$target/android/resources.ap_"

# aapt's javadoc makes each R.java ~2 MB; without it javac and kotlinc have ~6x less to read
find "$gen" -name R.java -print0 | xargs -0 -r perl -0pi -e 's#/\*.*?\*/##gs; s#\n\s*\n#\n#g'

echo "android-prepare: $(ls "$exploded/main" | wc -l) main AARs, $(ls "$exploded/test" 2>/dev/null | wc -l) test AARs, R for $app_package + $(echo "$extra" | tr ':' '\n' | wc -l) library packages"

# The scanner's native libraries are stand-ins (stubs/native), built here for this machine;
# surefire's java.library.path is target/native, so ScannerActivity's loadLibrary calls find them.
jdk=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$target/native"
for src in "$basedir"/stubs/native/*.c; do
  gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" \
    -o "$target/native/lib$(basename "$src" .c).so" "$src"
done
