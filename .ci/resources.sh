#!/usr/bin/env bash
# Unpacks the support library's aars into the build and makes R (and the resource apk) with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
out=${1:-target}
mkdir -p "$out/classes"
packages=()
res=()
for aar in "$out"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$out/aar/$name"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    if [ "$name" = monitor ]; then
        cp "$dir/classes.jar" "$out/aar/monitor-classes.jar"
        continue
    fi
    (cd "$out/classes" && unzip -q -o "../aar/$name/classes.jar")
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
rm -rf "$out/generated-sources/r" && mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$out/resources.ap_"
# The first commit holds Manifest.java and com.pulltorefresh.R already.
find "$out/generated-sources/r" -name Manifest.java -delete
rm -rf "$out/generated-sources/r/com/pulltorefresh"
root=$(pwd)
mkdir -p "$out/classes/com/android/tools"
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(cd "$out" && pwd)/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.evnerio.MyFleetDemo
PROPS
