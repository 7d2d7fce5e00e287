#!/usr/bin/env bash
# Makes the AARs (copied to target/aar-files/ by Maven, unpacked here to target/aars/) usable by Maven and Robolectric:
#  - every classes.jar and libs/*.jar goes to target/jars/ (one folder, so a class path can be listed),
#    and their classes into target/classes, which is this module's output;
#  - every res/ is copied to target/res/ with four fix-ups Debian's aapt needs, then compiled with the
#    app's own res/ into the R classes (target/generated-sources/r) and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")"
app=..
t=target
rm -rf "$t/aars" "$t/jars" "$t/res" "$t/generated-sources/r"
mkdir -p "$t/aars"
for a in "$t"/aar-files/*.aar; do unzip -qo "$a" -d "$t/aars/$(basename "$a" .aar)"; done
mkdir -p "$t/aars" "$t/jars" "$t/res" "$t/generated-sources/r" "$t/classes"
res_args=() packages=()
for d in "$t"/aars/*/; do
  n=$(basename "$d")
  [ -f "$d/classes.jar" ] && cp "$d/classes.jar" "$t/jars/$n.jar"
  for l in "$d"/libs/*.jar; do [ -f "$l" ] && cp "$l" "$t/jars/$n-$(basename "$l")"; done
  for j in "$t/jars/$n"*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$t/classes"; done
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$t/res/$n"
    res_args+=(-S "$t/res/$n")
  fi
done
rm -rf "$t/classes/META-INF"
cp "$t"/deps/*.jar "$t/jars/" 2>/dev/null || true
# 1. <id name="x"/> reads <item type="id" name="x"/>; 2. no format on redeclared android: attrs;
# 4. android:lStar (API 31) is unknown to framework-res: a local attr keeps the styleable field.
find "$t/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr (format="[^"]*" )?name="(android:[^"]*)"( format="[^"]*")?\s*/>#<attr name="\2"/>#g' \
  -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
# 3. two material layouts use @id/ before the id exists
for f in "$t"/res/material-*/layout/material_timepicker_dialog.xml "$t"/res/material-*/layout/material_clock_period_toggle.xml; do
  [ -f "$f" ] && sed -i 's#"@id/#"@+id/#g' "$f"
done
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.telvotec.ultra_ds.nds$' | sort -u | paste -sd: -)
assets=()
[ -d "$app/src/main/assets" ] && assets=(-A "$app/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$app/src/main/AndroidManifest.xml" -S "$app/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_"
# Robolectric finds the manifest, resources and assets through this file on the class path
mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(cd "$app" && pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$t/resources.ap_
android_merged_assets=$(cd "$app" && pwd)/src/main/assets
android_custom_package=com.telvotec.ultra_ds.nds
PROPS
