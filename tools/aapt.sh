#!/bin/bash
# Unpacks the AARs Maven copied to target/aars, puts their classes on the class path
# (target/classes), and runs Debian's aapt over the app's and the libraries' resources:
# R.java for every package, and the resource package that Robolectric loads.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/libs $T/aar-res $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES_ARGS=()
PKGS=()
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar-res/$name
    if [ ! -f $T/libs/$name.jar ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" 'classes.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
        if [ -f "$dir/classes.jar" ]; then
            mv "$dir/classes.jar" $T/libs/$name.jar
            unzip -q -o $T/libs/$name.jar -x 'META-INF/*' -d $T/classes 2>/dev/null
        else
            touch $T/libs/$name.jar
        fi
        # Debian's aapt wants <item type="id"> where some AARs write <id>.
        find "$dir/res" -name '*.xml' -path '*values*' -exec \
            sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_ARGS+=(-S "$dir/res")
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dorvitix.juzi
PROPS
