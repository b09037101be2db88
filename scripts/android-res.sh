#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar: their classes (and Kotlin module files, which list the
# top-level functions) go to target/classes (so javac, kotlinc
# and the tests see them), their res/ is made linkable by Debian's aapt (fix_res.py), and aapt links all
# resources into target/resources.ap_ and writes R.java for the app and for every library package.
set -e
T=target; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
aapt dump resources $FW | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's#android:attr/##' | sort -u > $T/framework-attrs.txt
res=(); pk=()
for a in $T/aar/*.aar; do
  [ -e "$a" ] || continue
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$a" -d "$d" classes.jar 'res/*' AndroidManifest.xml 2>/dev/null || true
  [ -f "$d/classes.jar" ] && (cd $T/classes && unzip -qo "../../$d/classes.jar" -x 'META-INF/*' || [ $? = 11 ]; unzip -qo "../../$d/classes.jar" 'META-INF/*.kotlin_module' 2>/dev/null || [ $? = 11 ])
  if [ -d "$d/res" ]; then python3 scripts/fix_res.py $T/framework-attrs.txt "$d/res"; res+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pk+=("$p")
done
pk+=(com.cyratra.android)
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I $FW ${extra:+--extra-packages "$extra"} -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.valdavel.news
P
