#!/bin/bash
# Builds the Android side of the project for Maven: unpacks the AARs that Maven resolved,
# puts their classes on the class path, links the resources with aapt and writes R and
# Robolectric's test config. Run by the pom (maven-antrun-plugin) with PROJECT_DIR, BUILD_DIR,
# APP_PACKAGE and JETIFIER_CP set.
set -euo pipefail
cd "$PROJECT_DIR"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AAR="$BUILD_DIR/aar"
main_list=$(tr ':' '\n' < "$AAR/main.list" | grep . || true)
test_list=$(tr ':' '\n' < "$AAR/test.list" | grep . | grep -vxF -f <(echo "$main_list") || true)

name_of() { # ~/.m2/.../<group>/<artifact>/<version>/<artifact>-<version>.aar -> artifact-version
  basename "$1" .aar
}

unpack() { # unpack <aar> <dir>: unzip once, jetify and fix aapt2 syntax
  local aar=$1 dir=$2
  [ -f "$dir/.done" ] && return 0
  rm -rf "$dir"; mkdir -p "$dir"
  local tmp; tmp=$(mktemp -d)
  unzip -qo "$aar" classes.jar -d "$tmp" 2>/dev/null || true
  if [ -f "$tmp/classes.jar" ] && [ "$(unzip -p "$tmp/classes.jar" | grep -ac 'android/support/')" != 0 ] \
     && [ "$(unzip -l "$tmp/classes.jar" | grep -c ' android/support/')" = 0 ]; then
    java -cp "$JETIFIER_CP" tools/Jetify.java "$aar" "$tmp/jetified.aar"
    aar="$tmp/jetified.aar"
  fi
  unzip -qo "$aar" -d "$dir"
  rm -rf "$tmp"
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+)%</dimen>#<item type="dimen" format="fraction" name="\1">\2%</item>#g' {} +
    find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
      's#(<attr) format="[^"]*" (name="android:[^"]*")#$1 $2#g; s#(<attr name="android:[^"]*") format="[^"]*"#$1#g' {} +
    find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  fi
  touch "$dir/.done"
}

# 1. unpack every AAR, dropping ones no longer listed
for kind in main test; do
  list=$main_list; [ $kind = test ] && list=$test_list
  mkdir -p "$AAR/$kind"
  keep=""
  for a in $list; do n=$(name_of "$a"); keep="$keep $n"; unpack "$a" "$AAR/$kind/$n"; done
  for d in "$AAR/$kind"/*/; do
    [ -d "$d" ] || continue
    case " $keep " in *" $(basename "$d") "*) ;; *) rm -rf "$d";; esac
  done
done

# 2. AAR classes onto the class paths, redone when the lists change
stamp="$AAR/classes.stamp"
if ! cmp -s <(echo "$main_list"; echo; echo "$test_list") "$stamp" 2>/dev/null; then
  rm -rf "$BUILD_DIR/classes" "$BUILD_DIR/test-classes"
  mkdir -p "$BUILD_DIR/classes" "$BUILD_DIR/test-classes"
  for kind in main test; do
    out="$BUILD_DIR/classes"; [ $kind = test ] && out="$BUILD_DIR/test-classes"
    for d in "$AAR/$kind"/*/; do
      [ -d "$d" ] || continue
      for j in "$d"classes.jar "$d"libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$out"
      done
    done
  done
  { echo "$main_list"; echo; echo "$test_list"; } > "$stamp"
fi

# 3. aapt: app resources first, then every AAR's
args=(-S src/main/res); assets=(-A src/main/assets); pkgs=()
for d in "$AAR/main"/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ] && pkgs+=("$p")
  fi
done
RDIR="$BUILD_DIR/generated-sources/r"; tmpr=$(mktemp -d)
mkdir -p "$BUILD_DIR/android"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${args[@]}" "${assets[@]}" --custom-package "$APP_PACKAGE" \
  -J "$tmpr" -F "$BUILD_DIR/android/resources.ap_"

# 4. R: the app's in full; each library's R extends it, so library code finds the same ids
appdir=$(echo "$APP_PACKAGE" | tr . /)
mkdir -p "$tmpr/out/$appdir"
sed -E 's/public static final class ([a-z_]+) \{/public static class \1 {/' "$tmpr/$appdir/R.java" > "$tmpr/out/$appdir/R.java"
inner=$(grep -oE 'public static class [a-z_]+' "$tmpr/out/$appdir/R.java" | awk '{print $4}')
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  mkdir -p "$tmpr/out/$(echo "$p" | tr . /)"
  { echo "package $p;"; echo "public final class R {"
    for c in $inner; do echo "    public static final class $c extends $APP_PACKAGE.R.$c {}"; done
    echo "}"; } > "$tmpr/out/$(echo "$p" | tr . /)/R.java"
done
# replace only changed files, so the compiler's incremental build stays quick
mkdir -p "$RDIR"
(cd "$tmpr/out" && find . -name R.java) | while read -r f; do
  if ! cmp -s "$tmpr/out/$f" "$RDIR/$f"; then mkdir -p "$(dirname "$RDIR/$f")"; cp "$tmpr/out/$f" "$RDIR/$f"; fi
done
rm -rf "$tmpr"

# 5. Robolectric's test config
cfg="$BUILD_DIR/generated-test-resources/android/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<CFG
android_merged_manifest=$PROJECT_DIR/src/main/AndroidManifest.xml
android_merged_resources=$PROJECT_DIR/src/main/res
android_merged_assets=$PROJECT_DIR/src/main/assets
android_resource_apk=$BUILD_DIR/android/resources.ap_
android_custom_package=$APP_PACKAGE
CFG
