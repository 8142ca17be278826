#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs onto the class paths, makes R and the resource
# package with aapt, copies (as hard links) the files listed in the pom's app.sources into
# target/app-src and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

res_args=()
packages=()
for scope in main test; do
  dest=$T/classes
  [ "$scope" = test ] && dest=$T/test-classes
  mkdir -p "$dest"
  for aar in "$T"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    [ "$scope" = test ] && [ -e "$T/aars/main/$(basename "$aar")" ] && continue
    dir=$T/aar-x/$scope/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      # aapt1 reads neither <id name=".."/> nor the android:lStar attribute of androidx.core.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"\s*/>##g' {} + 2>/dev/null || true
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done

rm -rf "$T/gen" && mkdir -p "$T/gen"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res_args[@]}" "${assets[@]}" -J "$T/gen" --extra-packages "$extra" -F "$T/resources.ap_"
find "$T/gen" -name R.java -exec sed -i -E \
  's/(public static final int ColorStateListItem_lStar=([0-9]+);)/\1 public static final int ColorStateListItem_android_lStar=\2;/' {} +
find "$T/gen" -name '*.java' > "$T/gen-files.txt"
javac -nowarn -encoding UTF-8 -d "$T/classes" @"$T/gen-files.txt"

# The sources in the build, as the pom lists them.
rm -rf "$T/app-src" && mkdir -p "$T/app-src"
for path in $1; do
  mkdir -p "$T/app-src/$(dirname "$path")"
  cp -al "src/main/java/$path" "$T/app-src/$path"
done

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.bellenor.diamonds
PROPS
