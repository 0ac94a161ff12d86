#!/usr/bin/env bash
# Build step (Maven generate-sources): unpacks every resolved AAR (target/aars.txt), puts its classes on the
# class path (target/classes), fixes what Debian's aapt 1 can't read in its resources, then runs aapt once to make
# R for the app's three packages and for each AAR that has resources, plus the resource apk and the
# test_config.properties that Robolectric's binary resource mode loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r" "$T/assets" "$T/generated-test-resources/com/android/tools"
packages="com.evterel.common:com.evterel.component"
res=(-S src/main/res)
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
    dir="$T/aars/$(basename "$aar" .aar)"
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir" || [ $? = 11 ]
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' || [ $? = 11 ]; fi
        done
        if [ -d "$dir/res" ]; then
            { grep -rlE '<id name=|android:lStar' "$dir/res" || true; } | xargs -r sed -i \
                -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e '/<attr[^>]*name="android:lStar"/d'
        fi
        touch "$dir/.done"
    fi
    if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
        res+=(-S "$dir/res")
        packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    fi
done
rm -rf "$T/generated-sources/r"/*
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -A "$T/assets" -J "$T/generated-sources/r" \
    -F "$T/resources.ap_" --extra-packages "$packages" "${res[@]}"
# core reads ColorStateListItem_android_lStar, an attribute Android 10's framework-res lacks
find "$T/generated-sources/r" -name R.java | xargs sed -i \
    's/^\( *public static final int ColorStateListItem_\)lStar\( = [0-9]*;\)/&\n\1android_lStar\2/'
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.evterel.personal
PROPS
