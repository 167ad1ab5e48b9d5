#!/bin/sh
# Unpacks the AARs that maven-dependency-plugin copied into target/aar: each classes.jar goes into
# target/classes, each non-empty res/ to aapt, which writes R for the app and every library package.
set -e
cd "$(dirname "$0")/target"
rm -rf aar-unpacked
mkdir -p classes generated-sources/r
res=""
packages="androidx.databinding.library"
for aar in aar/*.aar; do
    dir=aar-unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d classes
    fi
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res -S ../stubs/res \
    $res -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
    -J generated-sources/r -F resources.ap_
