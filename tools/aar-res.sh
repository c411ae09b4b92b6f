#!/usr/bin/env bash
# Build step (generate-sources): the source set less build/excluded.txt, AAR classes and res, aapt's R classes.
# Usage: aar-res.sh BASEDIR TARGET FRAMEWORK_APK APP_PACKAGE
set -euo pipefail
base=$1 target=$2 fw=$3 pkg=$4
cd "$base"

# 1. The source sets: src/main/java and src/test/java less the files that don't compile yet (test files are
#    listed from the root, src/test/java/..., the others from src/main/java).
# Classes compiled from these sources go first, so a file left out can't be met as a stale class.
rm -rf "$target"/classes/com/lorlara "$target"/classes/com/raltazo "$target"/classes/kotlinx "$target"/test-classes/com/lorlara \
  "$target"/classes/androidx/databinding/DataBinderMapperImpl*.class "$target"/classes/androidx/databinding/DataBindingComponent.class
rm -rf "$target/src" "$target/test-src"; cp -a src/main/java "$target/src"; mkdir -p src/test/java; cp -a src/test/java "$target/test-src"
{ grep -v '^\s*\(#\|$\)' build/excluded.txt || true; } | while IFS= read -r f; do
  case $f in src/test/java/*) rm -f "$target/test-src/${f#src/test/java/}" ;; *) rm -f "$target/src/$f" ;; esac
done

# 2. AARs: classes into target/classes (test AARs into test-classes), res sanitised for aapt v1.
sanitize() { # $1 = res dir of a copy
  find "$1" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
    s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
    s#(<attr name="android:[^"]+")\s+format="[^"]*"#$1#g;
    s#<attr format="[^"]*" (name="android:[^"]+")#<attr $1#g;
    s#<dimen name="([^"]+)">([\d.]+%)</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's#="\@id/#="\@+id/#g' {} +
}
res_args=() pkgs=()
for kind in main test; do
  out=$target/classes; [ $kind = test ] && out=$target/test-classes
  mkdir -p "$out"
  for aar in "$target"/aar/$kind/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar) x=$target/aar/x/$name
    if [ ! -f "$x/.done" ] || [ "$aar" -nt "$x/.done" ]; then
      rm -rf "$x"; mkdir -p "$x"; unzip -qo "$aar" -d "$x"
      for jar in "$x"/classes.jar "$x"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*'
      done
      [ -d "$x/res" ] && sanitize "$x/res"
      touch "$x/.done"
    fi
    [ $kind = main ] || continue
    p=$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
    [ -n "$p" ] && pkgs+=("$p")
    [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ] && res_args+=(-S "$x/res")
  done
done

# 3. aapt links the app's res with the AARs' (app first); R for the app, library R classes as subclasses of it.
gen=$target/generated-sources/aapt stamp=$target/resources.ap_
newer=$(find src/main/res src/main/assets src/main/AndroidManifest.xml tools build/libraries.txt "$target/aar/main" -newer "$stamp" 2>/dev/null | head -1 || true)
if [ ! -f "$stamp" ] || [ -n "$newer" ]; then
  rm -rf "$gen"; mkdir -p "$gen"
  app_res=(); [ -d src/main/res ] && app_res=(-S src/main/res); [ -d src/main/assets ] && app_res+=(-A src/main/assets)
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$fw" \
    "${app_res[@]}" "${res_args[@]}" -J "$gen" -F "$stamp.tmp" --output-text-symbols "$target"
  r=$gen/${pkg//.//}/R.java
  sed -i 's/public static final class /public static class /' "$r"
  classes=$(grep -o 'public static class [a-z_A-Z]*' "$r" | awk '{print $4}')
  for p in "${pkgs[@]}" $(grep -v '^\s*\(#\|$\)' build/libraries.txt); do
    [ "$p" = "$pkg" ] && continue
    d=$gen/${p//.//}; mkdir -p "$d"
    { echo "package $p;"; echo "public final class R { private R() {}"
      for c in $classes; do echo "  public static final class $c extends $pkg.R.$c { private $c() {} }"; done
      echo "}"; } > "$d/R.java"
  done
  mv "$stamp.tmp" "$stamp"
fi
