#!/usr/bin/env bash
# Links src/main/res with the libraries' res (libs/target/aars) through Debian's aapt 1: writes R.java for the
# app and for every library package that has R symbols, the resource APK that Robolectric loads, and the
# test_config.properties that points Robolectric at it. Run from app/ by the build (generate-sources).
set -euo pipefail
aars=../libs/target/aars
out=target/res-libs
gen=target/generated-sources/r
rm -rf "$out" "$gen" && mkdir -p "$out" "$gen" target/test-classes/com/android/tools
args=() pkgs=()
for d in "$aars"/*/; do
  name=$(basename "$d")
  [ -s "$d/R.txt" ] && pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  [ -d "$d/res" ] || continue
  cp -r "$d/res" "$out/$name" && rm -rf "$out/$name"/*-v3[0-9]*
  # aapt 1 lacks aapt2's short <id name=""/> form, forward @id/ references, fraction <dimen>, android: attrs
  # redeclared with a format, and what is newer than its framework (API 29).
  find "$out/$name" -name '*.xml' -exec sed -i -E \
    -e 's#<id name=#<item type="id" name=#g' \
    -e 's#"@id/#"@+id/#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's# android:lStar="[^"]*"##g' -e '/android:lStar/d' {} +
  args+=(-S "$out/$name")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$extra" -F target/resources.apk
# androidx.core (1.7+) reads R.styleable.ColorStateListItem_android_lStar on API 31+, which aapt 1 cannot
# declare against API 29 (the rewrite above drops it): every R gets the framework's id for it (0x0101055c)
# back in that styleable, in id order, so colour state lists inflate (material widgets use them).
find "$gen" -name R.java -exec perl -0pi -e '
  s/(int\[\] ColorStateListItem = \{\s*0x010101a5, 0x0101031f, )/${1}0x0101055c, /;
  s/(int ColorStateListItem_alpha = )2;/${1}3;/;
  s/(int ColorStateListItem_lStar = )3;/${1}4;\n        public static final int ColorStateListItem_android_lStar = 2;/' {} +
here=$(pwd)
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$here/../src/main/AndroidManifest.xml
android_resource_apk=$here/target/resources.apk
android_custom_package=com.obvevia.premarket
android_merged_assets=$here/../src/main/assets
PROPS
