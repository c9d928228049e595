#!/usr/bin/env bash
# Build step (run by the pom in generate-sources): puts the AARs' classes on the class paths and makes
# R and the binary resource package with Debian's aapt; writes the file through which Robolectric finds them.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

unpack() { # $1: folder of AAR folders, $2: class folder
  for d in "$1"/*/; do
    [ -f "$d/classes.jar" ] || unzip -qo "$d"/*.aar -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      # unzip exits 11 where an excluded name matches nothing (an empty jar)
      if [ -f "$j" ]; then
        unzip -qo "$j" -x 'META-INF/*' '*/R.class' '*/R$*.class' '*/BuildConfig.class' -d "$2" 2>/dev/null || [ $? = 11 ]
      fi
    done
  done
}
unpack "$T/aar" "$T/classes"
if [ -d "$T/test-aar" ]; then unpack "$T/test-aar" "$T/test-classes"; fi

res=(-S src/main/res) packages=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${res[@]}" "${assets[@]}" \
  -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$T/resources.ap_"

root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.ua.obvalin.oldtvplayer
PROPS
