#!/usr/bin/env bash
# Links the app's resources with the Android libraries' (the AARs that the build unpacked under
# libs/target/aar) by Debian's aapt. Writes R for the app and for each library package, the resource
# apk that Robolectric loads, and the test_config.properties that points Robolectric at it.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
out=app/target
aar=libs/target/aar
merged=$out/aar-res
gen=$out/generated-sources/aapt
rm -rf "$merged" "$gen"
mkdir -p "$merged" "$gen" "$out/test-classes/com/android/tools"
packages=""
for lib in "$aar"/*/; do
  name=$(basename "$lib")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)
  case ":$packages:" in *":$pkg:"*) ;; *) packages="$packages${packages:+:}$pkg" ;; esac
  [ -d "$lib/res" ] || continue
  # One copy of each file; values files that several libraries share get a name per library.
  (cd "$lib/res" && find . -type f) | while read -r f; do
    case "$f" in
      ./values*) dest="$merged/$(dirname "$f")/$name-$(basename "$f")" ;;
      *) dest="$merged/$f" ;;
    esac
    mkdir -p "$(dirname "$dest")"
    cp "$lib/res/$f" "$dest"
  done
done
# Newer libraries write <id name=".."/>, which this aapt knows only as <item type="id">.
grep -rl '<id ' "$merged" | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
# android:lStar (API 31) is unknown to the API 29 framework that aapt links against.
grep -rl 'android:lStar' "$merged" | xargs -r sed -i '/android:lStar/d'
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res -S "$merged" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$packages" -F "$out/resources.ap_"
# The library code reads this styleable index; it points at the app-namespace lStar instead.
core="$gen/androidx/core/R.java"
if [ -f "$core" ] && ! grep -q 'ColorStateListItem_android_lStar' "$core"; then
  sed -i 's/^\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' "$core"
fi
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/$out/resources.ap_
android_custom_package=top.brarinia.jishi
PROPS
