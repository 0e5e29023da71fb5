#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AndroidX AARs that Maven copied to target/aars
# (classes into target/classes, test-only ones into target/test-classes), links the app's and the
# libraries' resources with Debian's aapt2 so that every id in the committed R classes stays as it
# is, writes R classes for the other AndroidX packages, and tells Robolectric where the linked
# resources are.
set -euo pipefail

root=$(cd "$(dirname "$0")/.." && pwd)
target=$root/target
work=$target/android
gen=$target/generated-sources/r
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
package=com.allarel.adapp
committed=(src/main/java/com/allarel/adapp/R.java src/main/java/androidx/cardview/R.java
  src/main/java/androidx/recyclerview/R.java)

cd "$root"
rm -rf "$work" "$gen"
mkdir -p "$work/aar" "$work/res" "$gen" "$target/classes" "$target/test-classes"

# Classes of each AAR: classes.jar and libs/*.jar.
unpack() {
  local aar=$1 classes=$2 dir
  dir=$work/aar/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
  done
}
for aar in "$target"/aars/test/*.aar; do unpack "$aar" "$target/test-classes"; done
rm -rf "$work/aar"/*
for aar in "$target"/aars/main/*.aar; do unpack "$aar" "$target/classes"; done

# Compiled resources of each library, and the packages that get an R class.
libraries=()
packages=()
for dir in "$work"/aar/*/; do
  name=$(basename "$dir")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$work/res/$name.zip"
    libraries+=(-R "$work/res/$name.zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    case "$pkg" in
      "$package" | androidx.cardview | androidx.recyclerview) ;;
      *) packages+=("$pkg") ;;
    esac
  fi
done
aapt2 compile --dir src/main/res -o "$work/res/app.zip"

# framework-res.apk is API 29; core's resources use android:attr/lStar (API 31).
mkdir -p "$work/lstar/res/values"
cat > "$work/lstar/res/values/public.xml" <<'EOF'
<resources>
    <attr name="lStar" format="float" />
    <public type="attr" name="lStar" id="0x01010647" />
</resources>
EOF
echo '<manifest package="android" />' > "$work/lstar/AndroidManifest.xml"
aapt2 compile --dir "$work/lstar/res" -o "$work/lstar.zip"
aapt2 link -x -o "$work/lstar.apk" --manifest "$work/lstar/AndroidManifest.xml" "$work/lstar.zip"

link() {
  aapt2 link -I "$framework" -I "$work/lstar.apk" --manifest src/main/AndroidManifest.xml \
    --auto-add-overlay "${libraries[@]}" -R "$work/res/app.zip" -A src/main/assets "$@"
}

# Committed ids as "type name id", from the three R classes (styleable arrays left out).
awk '/static final class/ { for (i = 1; i <= NF; i++) if ($i == "class") type = $(i + 1) }
  $3 == "int" && $5 == "=" && type != "styleable" {
    v = $6; sub(/;/, "", v); if (v !~ /^0x/) v = sprintf("0x%08x", v); print type, $4, v }' \
  "${committed[@]}" | sort -u > "$work/committed.txt"

# A first link gives the resources' real names (R.java has Theme_YueEr for Theme.YueEr).
link -o "$work/names.apk" --emit-ids "$work/names.txt"
awk -v pkg="$package" 'NR == FNR {
    split($1, a, ":"); split(a[2], b, "/"); n = b[2]; gsub(/\./, "_", n); real[b[1] " " n] = b[2]; next }
  { name = real[$1 " " $2]; if (name == "") name = $2; print pkg ":" $1 "/" name " = " $3 }' \
  "$work/names.txt" "$work/committed.txt" > "$work/stable-ids.txt"

extra=$(IFS=:; echo "${packages[*]:1}")
link -o "$target/app-res.apk" --stable-ids "$work/stable-ids.txt" \
  --output-text-symbols "$work/R.txt" --java "$gen" --non-final-ids \
  --custom-package "${packages[0]}" ${extra:+--extra-packages "$extra"}

# Every committed id that the linked resources hold must have come out unchanged.
awk 'NR == FNR { want[$1 " " $2] = $3; next }
  $1 == "int" && ($2 " " $3) in want && want[$2 " " $3] != $4 {
    print "resource id changed: " $2 "/" $3 " " $4 " (committed " want[$2 " " $3] ")"; bad = 1 }
  END { exit bad }' "$work/committed.txt" "$work/R.txt"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/app-res.apk
android_merged_assets=$root/src/main/assets
EOF
