#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by pom.xml (generate-sources) with the build dir as $1:
# unzip the AARs (classes onto the class path, res for aapt), build assets/xolo.db from src/main/sql/xolo.sql,
# copy the fonts the code loads, compile the resources with Debian's aapt into R classes and resources.ap_,
# point Robolectric at them, and make the content server's keys.
set -euo pipefail
BUILD=${1:-target}
mkdir -p "$BUILD"; BUILD=$(cd "$BUILD" && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "needs Debian's aapt and android-framework-res (see README)"; exit 1; }
mkdir -p "$BUILD/aar" "$BUILD/classes" "$BUILD/assets/fonts" "$BUILD/generated-sources/r" "$BUILD/test-config/com/android/tools"
res_args=(); packages=()
for aar in "$BUILD"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir="$BUILD/aar/$name"
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    # old aapt reads no <id name="x"/>
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=\("[^"]*"\)\s*\/>/<item type="id" name=\1\/>/g' {} + 2>/dev/null || true
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$BUILD/classes" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$BUILD/classes" -x 'META-INF/*'; done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
if [ -f src/main/sql/xolo.sql ]; then
  rm -f "$BUILD/assets/xolo.db"; sqlite3 "$BUILD/assets/xolo.db" < src/main/sql/xolo.sql
fi
font=/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf
for i in $(seq 1 12); do cp "$font" "$BUILD/assets/fonts/$i.ttf"; done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$BUILD/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -A "$BUILD/assets" -I "$FRAMEWORK" --extra-packages "$extra" -F "$BUILD/resources.ap_"
cat > "$BUILD/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$BUILD/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_merged_assets=$BUILD/assets
android_custom_package=com.teldatra.motivation
PROPS
[ ! -f stubs/server/make-keys.sh ] || bash stubs/server/make-keys.sh "$BUILD/keys"
