#!/usr/bin/env bash
# Build step run by maven-antrun-plugin in generate-sources (see pom.xml).
# Unpacks the AARs Maven resolved (listed in target/aars.txt): their classes go into target/classes,
# their res is linked with src/main/res by Debian's aapt, which writes every R class and the resource
# apk that Robolectric loads; then writes Robolectric's test_config.properties.
set -euo pipefail
target=$1
framework=$2
top=$(cd "$(dirname "$0")/.." && pwd)
manifest=$top/src/main/AndroidManifest.xml
aardir=$target/aars
classes=$target/classes
gen=$target/generated-sources/r
tmp=$target/r-tmp
apk=$target/resources.ap_
mkdir -p "$aardir" "$classes" "$gen" "$top/src/main/res"

res_args=()
extra=base.ixnomex.com.business:base.ixnomex.com.common:sdk.vcarecity.map
while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$aardir/$name
    if [ ! -f "$classes/.aar-$name" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        # unzip exits 11 when a pattern matches nothing (an AAR without res or libs)
        unzip -q -o "$aar" AndroidManifest.xml R.txt classes.jar 'libs/*' 'res/*' -d "$dir" || [ $? -eq 11 ]
        if [ -d "$dir/res" ]; then
            # the three rewrites aapt1 needs
            find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
                -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e '/android:lStar/d' \
                -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
        fi
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$classes"
        done
        touch "$classes/.aar-$name"
    fi
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        extra="$extra:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done < "$target/aars.txt"

# link only when the manifest, the app's res or the AAR list changed since the last link
if [ ! -f "$apk" ] || [ -n "$(find "$manifest" "$top/src/main/res" "$target/aars.txt" -newer "$apk" -print -quit)" ]; then
    rm -rf "$tmp"
    mkdir -p "$tmp"
    aapt package -f -m -J "$tmp" -M "$manifest" -S "$top/src/main/res" "${res_args[@]}" --auto-add-overlay \
        -I "$framework" --extra-packages "$extra" -F "$apk.new"
    mv "$apk.new" "$apk"
    # copy an R.java only when it changed, so javac's incremental check stays quiet
    (cd "$tmp" && find . -name R.java) | while read -r f; do
        mkdir -p "$gen/$(dirname "$f")"
        cmp -s "$tmp/$f" "$gen/$f" || cp "$tmp/$f" "$gen/$f"
    done
fi

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=com.ixnomex.zhxf
PROPS
