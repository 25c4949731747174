#!/usr/bin/env bash
# Android part of the Maven build, without Gradle or the Android SDK (run by exec-maven-plugin in generate-sources):
#  1. unpacks every AAR that maven-dependency-plugin copied to target/aars/; classes.jar (+ libs/*.jar) go to
#     target/aar-classes/ (kapt's explicit classpath) and are copied into target/classes/ (kotlinc, javac, surefire);
#  2. rewrites the aapt2-only constructs in the AARs' res/, then compiles app res + all AAR res with Debian's
#     aapt (v1) against Debian's API-29 framework-res.apk into target/resources.ap_ and the app's R.java;
#  3. writes an R.java per library package (symbols from its R.txt, ids from the app's R.txt) -- AARs ship no R;
#  4. writes target/test-classes/com/android/tools/test_config.properties, which Robolectric reads.
# needs: bash, aapt + android-framework-res (Debian), awk, sed, find, unzip (or the JDK's jar).
set -euo pipefail
BASEDIR=$(cd "${1:-.}" && pwd)
T="$BASEDIR/target"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
APP_ASSETS="$BASEDIR/src/main/assets"
GEN="$T/generated-sources/r"

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

# extract zip $1 into dir $2 (unzip is much faster than starting the JDK's jar tool 100 times)
unpack() { if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }

rm -rf "$T/aar" "$T/aar-classes" "$GEN"
mkdir -p "$T/aar" "$T/aar-classes" "$T/classes" "$GEN" "$T/test-classes/com/android/tools"

res_args=()
libs=()
for aar in "$T"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  d="$T/aar/$name"
  mkdir -p "$d"
  unpack "$aar" "$d"
  # library classes -> target/aar-classes (kapt's explicit classpath); copied into target/classes below
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unpack "$j" "$T/aar-classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # AAR res/ is written for aapt2; rewrite the constructs aapt (v1) rejects:
    #  - <id name="x"/>                         -> <item type="id" name="x"/>
    #  - <attr format="float" name="android:x"/> -> <attr name="android:x"/>  (v1 reads it as a redefinition)
    #  - <dimen name="x">30%</dimen>             -> <item name="x" type="dimen" format="fraction">30%</item>
    #  - "@id/x" used before its "@+id/x" in a layout -> "@+id/x"
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    # aapt's framework is API 29: drop library resource folders qualified for API 30+ (e.g. material's values-v31)
    for v in $(find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$'); do
      echo "android-prep: dropping $name/res/$(basename "$v") (API > 29)"; rm -rf "$v"
    done
    res_args+=(-S "$d/res")
  fi
  if [ -f "$d/AndroidManifest.xml" ] && [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && libs+=("$pkg=$d/R.txt")
  fi
done

rm -f "$T/aar-classes/META-INF/MANIFEST.MF"
# target/classes is on the classpath of kotlinc, javac and surefire
cp -r "$T/aar-classes/." "$T/classes/"

asset_args=()
[ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")

# app R.java (every symbol, final ids) + R.txt with the same ids
mkdir -p "$T/r-txt"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$APP_RES" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" -F "$T/resources.ap_" --output-text-symbols "$T/r-txt"

# one small R.java per library package (its own R.txt symbols, the app's ids): AAR classes.jar files ship without R
declare -A lib_rtxt=()
for entry in "${libs[@]}"; do lib_rtxt[${entry%%=*}]+=" ${entry#*=}"; done   # AARs may share a package
for pkg in "${!lib_rtxt[@]}"; do
  out="$GEN/${pkg//.//}/R.java"
  [ -f "$out" ] && continue   # never overwrite the app's R
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" -f "$BASEDIR/tools/lib-r.awk" "$T/r-txt/R.txt" ${lib_rtxt[$pkg]} > "$out"
done

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "android-prep: $(ls "$T"/aars/*.aar 2>/dev/null | wc -l) AARs, R.java for $app_pkg + ${#lib_rtxt[@]} library packages"
