#!/usr/bin/env bash
# Merges the classes of unpacked AARs into one class directory, and links their resources
# with aapt into R classes + a resources apk that Robolectric loads.
# usage: aar-bundle.sh <dir-of-.aar-files> <classes-out-dir> <work-dir> <framework jar/apk>
set -euo pipefail
command -v aapt >/dev/null || { echo "aar-bundle: aapt not found (apt-get install -y aapt)" >&2; exit 1; }
# framework: Debian's framework-res.apk (API 29; aapt v1 cannot read android-all 15's resources).
# Attributes newer than API 29 that AAR values name (android:lStar) are dropped before linking, and
# so are the resource folders qualified for API 30 and up (-v30...), whose values use such attributes.
AARS=$1; OUT=$2; WORK=$3; FRAMEWORK=$4
STAMP=$OUT/META-INF/aar-bundle.stamp
want=$( (cd "$AARS" && ls -l --time-style=+%s *.aar; md5sum "$0") | md5sum | cut -d' ' -f1)
if [[ -f $STAMP && $(cat "$STAMP") == "$want" ]]; then echo "aar-bundle: up to date"; exit 0; fi
rm -rf "$WORK" "$OUT"; mkdir -p "$WORK/tmp" "$WORK/gen" "$WORK/aar" "$OUT/META-INF/services"
for f in "$AARS"/*.aar; do
  unzip -q -o "$f" 'classes.jar' 'libs/*.jar' 'AndroidManifest.xml' 'res/*' -d "$WORK/aar/$(basename "$f" .aar)" 2>/dev/null || true
done

merge_jar() {  # $1 jar, $2 tag for renamed kotlin_module files
  local t="$WORK/tmp/x"; rm -rf "$t"; mkdir -p "$t"
  unzip -q -o "$1" -d "$t" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*/module-info.class'
  if [[ -d $t/META-INF ]]; then
    for m in "$t"/META-INF/*.kotlin_module; do [[ -e $m ]] || continue
      b=$(basename "$m"); [[ -e $OUT/META-INF/$b ]] && mv "$m" "$t/META-INF/$2--$b"; done
    if [[ -d $t/META-INF/services ]]; then
      for s in "$t"/META-INF/services/*; do cat "$s" >> "$OUT/META-INF/services/$(basename "$s")"; done
      rm -rf "$t/META-INF/services"; fi
  fi
  cp -a "$t"/. "$OUT"/
}

n=0; res_args=(); pkgs=()
for d in "$WORK/aar"/*/; do
  d=${d%/}; tag=$(basename "$d")
  [[ -f $d/classes.jar ]] && { merge_jar "$d/classes.jar" "$tag"; n=$((n+1)); }
  for j in "$d"/libs/*.jar; do [[ -e $j ]] && merge_jar "$j" "$tag"; done
  [[ -d $d/res ]] && [[ -n $(ls -A "$d/res") ]] && res_args+=(-S "$d/res")
  if [[ -f $d/AndroidManifest.xml ]]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [[ -n $p ]] && pkgs+=("$p")
  fi
done
# aapt (v1, Debian's) lacks some aapt2 syntax that AAR values use: <id name=".."/> shorthand.
find "$WORK/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
find "$WORK/aar" -path '*/res/*' -type d -regex '.*-v[3-9][0-9]' -prune -exec rm -rf {} +
find "$WORK/aar" -path '*/res/*' -name '*.xml' -exec sed -i -E -e 's#<attr name="android:lStar"[[:space:]]*/>##g' -e 's#[[:space:]]android:lStar="[^"]*"##g' -e 's#<item name="android:lStar">[^<]*</item>##g' {} +
echo "aar-bundle: merged $n classes.jar, ${#res_args[@]} res args, ${#pkgs[@]} packages"

# Resources: one resources apk for all AARs, and an R class in every AAR package (same ids).
PKG=aar.bundle
# Manifest: a stub, plus the <activity> entries of the AARs (ui-test-manifest's ComponentActivity,
# androidx.test's bootstrap activities), since Robolectric resolves launched activities through it.
python3 - "$WORK/AndroidManifest.xml" $PKG "$WORK/aar"/*/AndroidManifest.xml <<'PY'
import sys, xml.etree.ElementTree as ET
A = "http://schemas.android.com/apk/res/android"; ET.register_namespace("android", A)
out, pkg, acts = sys.argv[1], sys.argv[2], []
for f in sys.argv[3:]:
    m = ET.parse(f).getroot(); p = m.get("package", "")
    for a in m.iterfind("application/activity"):
        n = a.get(f"{{{A}}}name")
        if n.startswith("."): a.set(f"{{{A}}}name", p + n)
        acts.append(ET.tostring(a, encoding="unicode"))
open(out, "w").write(f'''<manifest xmlns:android="{A}" package="{pkg}">
  <uses-sdk android:minSdkVersion="24" android:targetSdkVersion="35"/>
  <application>{"".join(acts)}</application>
</manifest>
''')
PY
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$PKG" | paste -sd:)
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M "$WORK/AndroidManifest.xml" -I "$FRAMEWORK" "${res_args[@]}" \
  --extra-packages "$extra" -J "$WORK/gen" -F "$WORK/resources.ap_" > "$WORK/aapt.log" 2>&1 \
  || { tail -30 "$WORK/aapt.log"; exit 1; }
find "$WORK/gen" -name R.java > "$WORK/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 8 -d "$OUT" @"$WORK/r-sources.txt" 2>&1 | grep -v '^warning' || true
mkdir -p "$OUT/com/android/tools"
cat > "$OUT/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$WORK/resources.ap_")
android_merged_manifest=$(realpath "$WORK/AndroidManifest.xml")
android_custom_package=$PKG
PROPS
echo "$want" > "$STAMP"
echo "aar-bundle: $(wc -l < "$WORK/r-sources.txt") R classes, resources apk $(du -h "$WORK/resources.ap_" | cut -f1)"
