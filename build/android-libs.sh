#!/usr/bin/env bash
# Puts the unpacked AARs' classes on the class path (target/classes) and makes, with Debian's aapt,
# R.java for the app and every library package with resources, plus the resource apk Robolectric reads.
set -euo pipefail
target=$1; framework=$2
base=$(cd "$target/.." && pwd)
rm -rf "$target/generated-sources/r"
mkdir -p "$target/classes/com/android/tools" "$target/generated-sources/r"
res=(); packages=()
for aar in "$target"/aar/*.aar; do
    lib=${aar%.aar}
    unzip -q -o "$aar" 'classes.jar' 'AndroidManifest.xml' 'res/*' 2>/dev/null -d "$lib" || true
    [ -f "$lib/classes.jar" ] && unzip -q -o "$lib/classes.jar" -d "$target/classes"
    if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then
        res+=(-S "$lib/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)")
    fi
done
chmod -R u+rwX,go+rX "$target/classes"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" -I "$framework" \
    -m -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.bridatia.video.wallpapers
PROPS
