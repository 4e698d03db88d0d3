#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the AARs' classes on the class path, makes R with
# Debian's aapt and writes the config through which Robolectric finds the manifest and resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar-unpacked $T/aar-classes $T/classes $T/test-classes $T/generated-sources/r src/main/assets
res_args=() pkgs=()
for aar in $T/aar/*.aar; do
  d=$T/aar-unpacked/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    if [ "$(unzip -p "$d/classes.jar" | grep -ac 'android/support/')" != 0 ]; then
      printf '%s\n' 'rule android.support.v4.app.Fragment* androidx.fragment.app.Fragment@1' \
        'rule android.support.v4.app.NotificationCompat* androidx.core.app.NotificationCompat@1' \
        'rule android.support.v4.content.FileProvider androidx.core.content.FileProvider' > $T/jarjar.rules
      java -cp "$T/tools/*" org.pantsbuild.jarjar.Main process $T/jarjar.rules "$d/classes.jar" "$d/moved.jar"
      mv "$d/moved.jar" "$d/classes.jar"
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $T/aar-classes
    done
    fresh=1
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
[ -n "${fresh:-}" ] || [ ! -d $T/classes/androidx ] && cp -r $T/aar-classes/. $T/classes/
for aar in $T/test-aar/*.aar; do
  [ -f "$aar" ] || continue
  d=$T/aar-unpacked/test-$(basename "$aar" .aar)
  [ -d "$d" ] || unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/test-classes
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I $FW -J "${R_OUT:-$T/generated-sources/r}" -F "${AP_OUT:-$T/resources.ap_}" --extra-packages "$extra"
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.selronex.school
CONF
