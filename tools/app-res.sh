#!/usr/bin/env bash
# Links the app's res with the AARs' res (as unpacked by aar-bundle.sh) into one resources apk,
# compiles R for app.solronix and every AAR package (same ids), merges the app manifest with the
# AAR activities, and writes the test_config.properties that Robolectric reads in app tests.
# usage: app-res.sh <src/main> <android-libs jar or classes dir> <classes-out-dir> <work-dir> <framework apk>
set -euo pipefail
MAIN=$1; LIBS=$2; OUT=$3; WORK=$4; FRAMEWORK=$5
if [[ -d $LIBS ]]; then props=$(cat "$LIBS/com/android/tools/test_config.properties")
else props=$(unzip -p "$LIBS" com/android/tools/test_config.properties); fi
AARWORK=$(dirname "$(sed -n 's/^android_resource_apk=//p' <<<"$props")")
STAMP=$OUT/META-INF/app-res.stamp
want=$( (md5sum < "$0"; cd "$MAIN" && find AndroidManifest.xml res -type f | sort | xargs md5sum; echo "$props"; stat -c %Y "$AARWORK/resources.ap_") | md5sum | cut -d' ' -f1)
if [[ -f $STAMP && $(cat "$STAMP") == "$want" ]]; then echo "app-res: up to date"; exit 0; fi
rm -rf "$WORK"; mkdir -p "$WORK/gen" "$OUT/META-INF" "$OUT/com/android/tools"
python3 - "$MAIN/AndroidManifest.xml" "$AARWORK/AndroidManifest.xml" "$WORK/AndroidManifest.xml" <<'PY'
import sys, xml.etree.ElementTree as ET
ET.register_namespace("android", "http://schemas.android.com/apk/res/android")
app, aar, out = sys.argv[1:4]
m = ET.parse(app); m.getroot().find("application").extend(ET.parse(aar).getroot().find("application"))
m.write(out, encoding="utf-8", xml_declaration=True)
PY
res_args=(-S "$MAIN/res"); pkgs=()
for d in "$AARWORK"/aar/*/; do
  [[ -d $d/res && -n $(ls -A "$d/res") ]] && res_args+=(-S "$d/res")
  [[ -f $d/AndroidManifest.xml ]] && pkgs+=($(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2))
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx app.solronix | paste -sd:)
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M "$WORK/AndroidManifest.xml" -I "$FRAMEWORK" "${res_args[@]}" \
  --extra-packages "$extra" -J "$WORK/gen" -F "$WORK/resources.ap_" > "$WORK/aapt.log" 2>&1 \
  || { tail -30 "$WORK/aapt.log"; exit 1; }
find "$WORK/gen" -name R.java > "$WORK/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 8 -d "$OUT" @"$WORK/r-sources.txt" 2>&1 | grep -v '^warning' || true
cat > "$OUT/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$WORK/resources.ap_")
android_merged_manifest=$(realpath "$WORK/AndroidManifest.xml")
android_custom_package=app.solronix
PROPS
echo "$want" > "$STAMP"
echo "app-res: $(wc -l < "$WORK/r-sources.txt") R classes, resources apk $(du -h "$WORK/resources.ap_" | cut -f1)"
