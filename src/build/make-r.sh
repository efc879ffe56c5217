#!/bin/bash
# Makes R (app and library packages) with Debian's aapt, puts the AARs' classes on the class
# path and writes the test_config.properties that points Robolectric at the merged resources.
set -e
target="$1"; android_jar="$2"; base="$(dirname "$target")"
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/generated-test-resources/com/android/tools"
res_args=(); packages=()
for file in "$target"/aar/*.aar; do
    dir="${file%.aar}"; rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && unzip -qo "$file")
    # Debian's aapt knows ids only as <item type="id">, and its framework lacks android:lStar
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/g' \
        -e '/<attr name="android:lStar"\/>/d' -e 's/ android:lStar="[^"]*"//g' {} +
done
for aar in "$target"/aar/*/; do
    [ -f "$aar/classes.jar" ] && (cd "$target/classes" && unzip -qo "$aar/classes.jar")
    for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && (cd "$target/classes" && unzip -qo "$jar"); done
    if [ -f "$aar/AndroidManifest.xml" ]; then
        pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
    [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" -I "$android_jar" ${extra:+--extra-packages "$extra"} \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.welnevia.app.veterinary
PROPS
