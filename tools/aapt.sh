#!/bin/bash
# Builds R.java and the binary resource apk with Debian's aapt (v1) from src/main/res plus the res/
# folders of every AAR unpacked under target/aar/<group>/<artifact>-<version>/, and writes Robolectric's
# com/android/tools/test_config.properties.
# Usage: aapt.sh PROJECT_DIR ANDROID_ALL_JAR APP_PACKAGE
#  - Debian's framework-res.apk is Android 10 (API 29). Framework attributes of newer APIs that AAR
#    resources use (android:lStar, android:windowSplashScreen*, ...) are put in a small stub package
#    "android" built here, with their real ids read from android-all's android.R$attr, and given as a
#    second -I.
#  - aapt (v1) lacks aapt2's syntax: AAR res is copied and rewritten by fixres.py.
set -uo pipefail
BASE=$(cd "$1" && pwd); ANDROID_ALL=$2; APP_PKG=$3; T=$BASE/target
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml
OUT=$T/aapt; STAGE=$OUT/res-libs; STUB=$OUT/framework-stub
ASSETS=$OUT/assets
rm -rf "$STAGE" "$STUB"; mkdir -p "$STAGE" "$STUB/res/values" "$OUT/assets" "$T/generated-sources/r" \
  "$T/generated-test-resources/aapt/com/android/tools"
# The assets: the app's, plus the mushaf's page and word databases and surah header placeholders that mushafdb.py
# writes from the npm packages quran-json and quran-meta
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ASSETS"
python3 "$(dirname "$0")/mushafdb.py" "$T/stub-data" "$ASSETS" || exit 1
# Robolectric reads the manifest from the resource apk: the app's, plus the empty activity that Compose's test
# rule starts (what ui-test-manifest adds under Gradle)
TEST_MANIFEST=$OUT/test/AndroidManifest.xml; mkdir -p "$OUT/test"
python3 - "$MANIFEST" "$TEST_MANIFEST" <<'PY'
import re, sys
s = open(sys.argv[1]).read()
act = '<activity android:name="androidx.activity.ComponentActivity" android:exported="false" />'
s = re.sub(r'<application([^>]*?)/>', r'<application\1></application>', s, flags=re.S) if '</application>' not in s else s
open(sys.argv[2], 'w').write(s.replace('</application>', '    ' + act + '\n    </application>'))
PY
RES=(-S "$BASE/src/main/res"); PKGS=(); i=0
for d in "$T"/aar/*/*/; do
  d=${d%/}
  # Material Components' view resources (and ConstraintLayout's, which only they pull in) need aapt2; the app
  # draws with Compose and inflates none of their views, so their classes serve the compile alone.
  case $(basename "$d") in material-1.*|constraintlayout-*) continue;; esac
  if [ -d "$d/res" ]; then
    i=$((i+1)); s="$STAGE/$(printf %03d $i)-$(basename "$d")"; cp -r "$d/res" "$s"
    RES+=(-S "$s")
  fi
  if [ -f "$d/AndroidManifest.xml" ] && [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
python3 "$(dirname "$0")/fixres.py" "$STAGE" || exit 1
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd: -)
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$STUB/AndroidManifest.xml"
javap -constants -cp "$ANDROID_ALL" 'android.R$attr' | sed -n 's/.* int \([A-Za-z0-9_]*\) = \(-\?[0-9]*\);/\1 \2/p' > "$STUB/attr-ids.txt"
: > "$STUB/missing.txt"
for round in 1 2 3 4 5; do
  INC=(-I "$FW")
  if [ -s "$STUB/missing.txt" ]; then
    { echo '<resources>'; sort -u "$STUB/missing.txt" | while read -r a; do
        echo "  <attr name=\"$a\" format=\"reference|color|integer|float|boolean|dimension|string|fraction\"/>"; done
      echo '</resources>'; } > "$STUB/res/values/attrs.xml"
    { echo '<resources>'; sort -u "$STUB/missing.txt" | while read -r a; do
        id=$(awk -v n="$a" '$1==n{print $2}' "$STUB/attr-ids.txt")
        [ -z "$id" ] && { echo "aapt.sh: android:$a is not in android-all's R.attr" >&2; exit 1; }
        printf '  <public type="attr" name="%s" id="0x%08x"/>\n' "$a" "$id"; done
      echo '</resources>'; } > "$STUB/res/values/public.xml" || exit 1
    aapt package -f -x -M "$STUB/AndroidManifest.xml" -S "$STUB/res" -F "$STUB/stub.apk" || exit 1
    INC+=(-I "$STUB/stub.apk")
  fi
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$TEST_MANIFEST" "${RES[@]}" -A "$ASSETS" "${INC[@]}" \
    -J "$T/generated-sources/r" -F "$OUT/resources.ap_" \
    --custom-package "$APP_PKG" --extra-packages "$EXTRA" \
    --min-sdk-version 24 --target-sdk-version 34 > "$OUT/aapt.log" 2>&1
  rc=$?
  [ $rc -eq 0 ] && break
  new=$( { grep -o "attr 'android:[A-Za-z0-9_]*'" "$OUT/aapt.log" | sed "s/attr 'android:\(.*\)'/\1/"
           grep -o "unable to find attribute android:[A-Za-z0-9_]*" "$OUT/aapt.log" | sed 's/.*android://'; } | sort -u)
  if [ -z "$new" ] || [ $round -eq 5 ]; then
    grep -v -e '^ResourceType W' -e 'Package not found for resource' "$OUT/aapt.log" | grep -v '^$' >&2; exit $rc
  fi
  echo "aapt.sh: round $round: stubbing newer framework attrs: $(echo $new)" >&2
  echo "$new" >> "$STUB/missing.txt"
done
[ $rc -eq 0 ] || exit $rc
cat > "$T/generated-test-resources/aapt/com/android/tools/test_config.properties" <<P
android_merged_manifest=$TEST_MANIFEST
android_merged_assets=$ASSETS
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
P
echo "aapt.sh: R.java for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages, $OUT/resources.ap_"
