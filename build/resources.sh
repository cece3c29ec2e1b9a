#!/usr/bin/env bash
# Unpacks the AARs of the classpath given as $1, then has Debian's aapt make R from the app's and their resources.
set -euo pipefail
root=$(pwd)
t=$root/target
rm -rf "$t/aar" "$t/r"
mkdir -p "$t/aar" "$t/r" "$t/classes" "$t/test-classes/com/android/tools"
res=() packages=()
IFS=: read -ra jars <<<"$1"
for f in "${jars[@]}"; do
  [[ $f == *.aar ]] || continue
  d=$t/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  out=$t/classes
  [[ $f == */work-testing/* || $f == */androidx/test/* ]] && out=$t/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -exec sed -i -e 's/="@id\//="@+id\//g' -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<\/id>/<\/item>/g' -e '/<attr name="android:lStar"\/>/d' \
      -e '/<declare-styleable/,/<\/declare-styleable>/s/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/' \
      -e '/<declare-styleable/,/<\/declare-styleable>/s/<attr format="[^"]*" \(name="android:\)/<attr \1/' {} +
    res+=(-S "$d/res")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/r" -F "$t/r.ap_"
app=$t/r/me/telveto/foreground/R.java
sed -i -e 's/static final class/static class/' \
  -e 's/^\(\s*\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' "$app"
classes=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$app")
for p in $(printf '%s\n' "${packages[@]}" | sort -u); do
  [ "$p" = me.telveto.foreground ] && continue
  dir=$t/r/${p//.//}
  mkdir -p "$dir"
  { echo "package $p;"; echo "public final class R {"
    for c in $classes; do echo "  public static final class $c extends me.telveto.foreground.R.$c {}"; done
    echo "}"; } >"$dir/R.java"
done
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$root/src/main/AndroidManifest.xml" "$t/r.ap_" \
  >"$t/test-classes/com/android/tools/test_config.properties"
