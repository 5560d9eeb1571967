#!/bin/bash
# Run by the pom before compiling: puts the unpacked AARs' classes into target/classes and makes R for
# the app and for every library with resources, packaging all resources for Robolectric.
set -e
cd "$(dirname "$0")/.."
T=target
res=()
pkgs=()
for a in $T/aar/*.aar; do
    d=${a%.aar}/
    [ -d "$d" ] || unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
    for j in "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# The tree already holds the Manifest class that aapt writes for the declared permission.
rm -f $T/generated-sources/r/fenix/team/aln/drgilaki/Manifest.java
