#!/bin/bash
# Unpacks the AARs in target/aars onto the class paths; makes R and target/app.ap_ with aapt.
set -e
cd target
mkdir -p classes test-classes generated-sources/r aar
res=() packages=()
for f in aars/*.aar; do
    name=$(basename "$f" .aar)
    out=classes
    case "$name" in androidx.test.*) out=test-classes ;; esac
    rm -rf "aar/$name" && unzip -qo "$f" -d "aar/$name"
    [ -f "aar/$name/classes.jar" ] && unzip -qo "aar/$name/classes.jar" -d "$out"
    [ -d "aar/$name/res" ] && res+=(-S "aar/$name/res") &&
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$name/AndroidManifest.xml")")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} -M ../src/main/AndroidManifest.xml \
    -S ../src/main/res "${res[@]}" -A ../src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F app.ap_
