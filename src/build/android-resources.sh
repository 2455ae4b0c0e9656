#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources).
#   $1 = ${project.basedir}   $2 = ${project.build.directory}   $3 = ${java.home}
# Input : target/aar-files/{main,test}/*.aar, copied there by maven-dependency-plugin
#         (it cannot unpack them itself: plexus-archiver has no 'aar' unarchiver).
# Output: target/aar/<groupId.artifactId>/...      every AAR unpacked
#         target/classes/..., target/test-classes/... the AARs' classes.jar + libs/*.jar
#         target/generated-sources/aapt/**/R.java   R of the app and of every AAR package
#         target/resources.ap_                      compiled resources (Robolectric android_resource_apk)
set -euo pipefail
BASEDIR=$1; TARGET=$2; JAVA_HOME_DIR=$3
JAR="$JAVA_HOME_DIR/bin/jar"; [ -x "$JAR" ] || JAR=jar
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGE=com.misalia.czmath

if ! command -v "$AAPT" >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "ERROR: needs Debian's aapt and framework-res.apk:  apt-get update && apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

AARDIR="$TARGET/aar"; GEN="$TARGET/generated-sources/aapt"
mkdir -p "$AARDIR" "$TARGET/classes" "$TARGET/test-classes"

# extract <zip> <dest dir>: unzip is ~15x faster than a JVM per archive; jar (JDK) is the fallback
extract() {
  if [ -z "${AAR_USE_JAR:-}" ] && command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && "$JAR" xf "$1"); fi
}
# unpack <aar file> <dest dir> <classes dest>
unpack() {
  local aar=$1 dest=$2 classes=$3
  if [ ! -f "$dest/.unpacked" ] || [ "$aar" -nt "$dest/.unpacked" ]; then
    rm -rf "$dest"; mkdir -p "$dest"
    extract "$aar" "$dest"
    touch "$dest/.unpacked"
  fi
  # the AAR's classes go straight into the output folder, so they are on the compile and test class paths
  for j in "$dest/classes.jar" "$dest"/libs/*.jar; do
    if [ -f "$j" ]; then extract "$j" "$classes"; fi
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
  return 0
}

RES_ARGS=(); PKGS=()
for aar in "$TARGET"/aar-files/main/*.aar; do
  name=$(basename "$aar" .aar)
  unpack "$aar" "$AARDIR/$name" "$TARGET/classes"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$AARDIR/$name/AndroidManifest.xml" | head -1)
  # R.txt lists the R fields the library's own code reads: those packages need an R class
  if [ -s "$AARDIR/$name/R.txt" ]; then PKGS+=("$pkg"); fi
  if [ -d "$AARDIR/$name/res" ] && [ -n "$(ls -A "$AARDIR/$name/res")" ]; then RES_ARGS+=(-S "$AARDIR/$name/res"); fi
done
# test-only AARs (androidx.test:monitor, espresso-idling-resource from Robolectric): classes only, test class path
for aar in "$TARGET"/aar-files/test/*.aar; do
  name=$(basename "$aar" .aar)
  [ -f "$TARGET/aar-files/main/$name.aar" ] && continue
  unpack "$aar" "$AARDIR/test-$name" "$TARGET/test-classes"
done

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PACKAGE" | paste -sd: -)
echo "android-resources: $(ls "$TARGET"/aar-files/main/*.aar | wc -l) AARs, $(( ${#RES_ARGS[@]} / 2 )) with resources, R for: $APP_PACKAGE:$EXTRA"

rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS=(); [ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  -S "$BASEDIR/src/main/res" "${RES_ARGS[@]}" \
  "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$TARGET/resources.ap_"
