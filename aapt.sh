#!/bin/bash
# Puts the AARs' classes on the class paths (test AARs' on the tests') and makes R and target/resources.ap_ with aapt.
set -e
cd target
rm -rf aar generated-sources/r && mkdir -p aar generated-sources/r classes test-classes
res=() packages=()
for f in aars/*.aar test-aars/*.aar; do
    d=aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    case $f in test-aars/*) out=test-classes ;; *) out=classes ;; esac
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out"; fi
    if [ $out = classes ] && [ -d "$d/res" ]; then
        sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$d"/res/values*/*.xml
        res+=(-S "$d/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F resources.ap_
