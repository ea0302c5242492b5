#!/usr/bin/env bash
# The Android resource step of the Maven build (called by maven-antrun-plugin, from the project root).
# Unpacks each AAR that maven-dependency-plugin copied; puts its classes.jar on the main (<build>/aar)
# or test (<build>/aar-test) class path; runs Debian's aapt over the app's and the AARs' res/ to make
# R.java (for the app, its library and every AAR package) and the resources APK that Robolectric loads.
set -euo pipefail
framework="$1"
build=${2:-$PWD/target}
classes=$build/classes
test_classes=$build/test-classes
mkdir -p "$classes" "$test_classes" "$build/generated-sources/r"

res="" pkgs=com.galmeza.consumerlibrary
for kind in aar aar-test; do
    out=$classes; [ "$kind" = aar-test ] && out=$test_classes
    for aar in "$build/$kind"/*.aar; do
        [ -e "$aar" ] || continue
        dir=${aar%.aar}
        rm -rf "$dir" && mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        [ -f "$dir/classes.jar" ] && (cd "$out" && jar xf "$dir/classes.jar")
        if [ "$kind" = aar ] && [ -d "$dir/res" ]; then
            res="$res -S $dir/res"
            pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
        fi
    done
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I "$framework" --extra-packages "$pkgs" \
    -J "$build/generated-sources/r" -F "$build/resources.ap_"
# The committed com.android.databinding.library.R stays the only one.
rm -rf "$build/generated-sources/r/com/android/databinding"

mkdir -p "$test_classes/com/android/tools"
cat > "$test_classes/com/android/tools/test_config.properties" <<CONF
android_resource_apk=$build/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.galmeza.claimdiconsumeroic
CONF
