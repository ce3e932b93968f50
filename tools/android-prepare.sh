#!/usr/bin/env bash
# Maven (antrun, generate-sources) calls this after maven-dependency-plugin copied the AAR files.
#   $1 = project basedir, $2 = build directory (target), $3 = app package (for R)
# 1. unpack target/aar/{main,test}-files/*.aar to target/aar/{main,test}/<name>/
# 2. their classes.jar + libs/*.jar -> target/classes (main) or target/test-classes (test-only AARs)
# 3. aapt (v1, Debian): app res + every AAR's res -> target/resources.ap_ and the app's R.java; a thin R.java
#    for every library package that has resources (its R$<type> classes extend the app's); javac compiles
#    them all into target/classes
# 4. target/test-classes/com/android/tools/test_config.properties for Robolectric
# Env: ANDROID_AAPT=aapt (default, v1) or aapt2 (same Debian package; needs fewer rewrites, see RECIPE.md)
#      AAPT_MAX_RES_VERSION (default 30): ignore res/*-vNN folders above it (framework-res.apk is API 29)
set -euo pipefail
base=$1; target=$2; pkg=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAX_RES_VERSION=${AAPT_MAX_RES_VERSION-30}
AAPT=${ANDROID_AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "$AAPT missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[[ -f $FRAMEWORK ]] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# ---- 1+2: unpack AARs and their classes; redo all of it whenever the set of AAR files changed ----
extract() { # zip destdir  (unzip is ~10x faster than a JVM per archive; jar is the fallback)
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
  rm -f "$2/META-INF/MANIFEST.MF"
}
unpack() { # kind classesdir
  local kind=$1 classes=$2 f d sum
  shopt -s nullglob
  sum=$(cd "$target/aar/$kind-files" 2>/dev/null && cksum -- *.aar | sort -k3)
  if [[ -f $target/aar/$kind.sum && $(cat "$target/aar/$kind.sum") == "$AAPT $sum" ]]; then return; fi
  echo "android-prepare: unpacking $kind AARs"
  rm -rf "$target/aar/$kind" "$classes" "$target/aapt.stamp"; mkdir -p "$target/aar/$kind" "$classes"
  for f in "$target/aar/$kind-files"/*.aar; do
    d=$target/aar/$kind/$(basename "$f" .aar); mkdir -p "$d"
    extract "$f" "$d"
    if [[ -d $d/res ]]; then
      perl "$base/tools/aapt1-compat.pl" res "$d/res"
      if [[ $AAPT == aapt2 ]]; then   # aapt2 has no --max-res-version: drop the newer folders, compile once
        for v in "$d"/res/*-v[0-9]*; do n=${v##*-v}; n=${n%%-*}; (( n > MAX_RES_VERSION )) && rm -rf "$v"; done
        "$AAPT" compile --dir "$d/res" -o "$d/res.flat.zip"
      fi
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [[ -f $j ]] && extract "$j" "$classes"
    done
  done
  echo "$AAPT $sum" > "$target/aar/$kind.sum"
}
unpack main "$target/classes"
unpack test "$target/test-classes"
echo "android-prepare: AARs ready (${SECONDS}s)"

# ---- 3: aapt ----
manifest=$base/src/main/AndroidManifest.xml
rdir=$target/generated-sources/r
apk=$target/resources.ap_
stamp=$target/aapt.stamp
if [[ -f $stamp && -f $apk && -f $target/classes/${pkg//.//}/R.class ]] && [[ -z $(find "$manifest" "$base/src/main/res" "$target/aar/main" -newer "$stamp" -print -quit 2>/dev/null) ]]; then
  echo "android-prepare: resources up to date"
else
  # aapt v1 knows no res/navigation type: stage the app's res with navigation/*.xml moved to xml/
  # and @navigation/ references rewritten to @xml/ (NavInflater reads any XML resource id)
  appres=$base/src/main/res
  if [[ -d $appres/navigation ]]; then
    appres=$target/res-app; rm -rf "$appres"; cp -r "$base/src/main/res" "$appres"
    mkdir -p "$appres/xml"; mv "$appres"/navigation/*.xml "$appres/xml/"; rmdir "$appres/navigation"
    { grep -rl '@navigation/' "$appres" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
  fi
  args=(-S "$appres")   # app first: the first -S wins on duplicates
  pkgs=()
  for aar in "$target"/aar/main/*/; do
    [[ -d $aar/res && -n $(ls -A "$aar/res") ]] || continue
    args+=(-S "$aar/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [[ -n $p && $p != "$pkg" ]] && pkgs+=("$p")
  done
  # aapt v1 rejects forward references (@id/x before the @+id/x that creates it, common in nav graphs
  # and ConstraintLayouts): declare every referenced id up front in one extra values file
  ids=$target/res-ids; rm -rf "$ids"; mkdir -p "$ids/values"
  { echo '<resources>'
    for ((i = 1; i < ${#args[@]}; i += 2)); do grep -rhoE '@id/[A-Za-z0-9_.]+' --include='*.xml' "${args[i]}" || true; done \
      | sed 's#@id/##' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
    echo '</resources>'; } > "$ids/values/ids.xml"
  args+=(-S "$ids")
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
  rm -rf "$rdir"; mkdir -p "$rdir"
  opt=()
  [[ -n $MAX_RES_VERSION ]] && opt+=(--max-res-version "$MAX_RES_VERSION")
  [[ -d $base/src/main/assets ]] && opt+=(-A "$base/src/main/assets")
  if [[ $AAPT == aapt2 ]]; then
    # aapt2: -R overlays, the LAST wins -> libraries first, the app last; res/navigation and forward ids are fine
    links=()
    for aar in "$target"/aar/main/*/; do [[ -f $aar/res.flat.zip ]] && links+=(-R "$aar/res.flat.zip"); done
    aapt2 compile --dir "$base/src/main/res" -o "$target/res-app.flat.zip"
    links+=(-R "$target/res-app.flat.zip")
    [[ -d $base/src/main/assets ]] && links+=(-A "$base/src/main/assets")
    set -x
    aapt2 link -I "$FRAMEWORK" --manifest "$manifest" --auto-add-overlay --no-version-vectors \
      --custom-package "$pkg" --java "$rdir" -o "$apk" "${links[@]}"
    { set +x; } 2>/dev/null
  else
    set -x
    aapt package -f -m --auto-add-overlay --no-version-vectors \
      -M "$manifest" -I "$FRAMEWORK" \
      --custom-package "$pkg" -J "$rdir" -F "$apk" "${opt[@]}" "${args[@]}"
    { set +x; } 2>/dev/null
  fi
  cat "$target"/aar/main/*/.lstar-styleables 2>/dev/null | sort -u > "$target/lstar-styleables.txt" || true
  appR=$rdir/${pkg//.//}/R.java
  perl "$base/tools/aapt1-compat.pl" r "$target/lstar-styleables.txt" "$appR"
  # Library code reads its own <package>.R$<type>.<name> (getstatic, resolved at run time). Instead of one full
  # copy of R per library package (aapt --extra-packages: ~3 MB of source each), each library R$<type> just
  # extends the app's R$<type>: JVM field resolution finds the inherited static fields.
  sed -i 's/public static final class /public static class /' "$appR"
  types=$(sed -n 's/^ *public static class \([a-z_]*\) *{.*/\1/p' "$appR")
  for lp in ${extra//:/ }; do
    mkdir -p "$rdir/${lp//.//}"
    { echo "package $lp;"; echo "public final class R {"
      for t in $types; do echo "  public static final class $t extends $pkg.R.$t {}"; done
      echo "}"; } > "$rdir/${lp//.//}/R.java"
  done
  echo "android-prepare: aapt done (${SECONDS}s)"
  # compile the R classes once here (kotlinc/javac then see them on the class path, as constants)
  find "$rdir" -name R.java > "$target/r-sources.txt"
  javac -nowarn -encoding UTF-8 -d "$target/classes" @"$target/r-sources.txt"
  echo "android-prepare: R classes compiled (${SECONDS}s)"
  touch "$stamp"
  echo "android-prepare: aapt compiled $(( ${#args[@]} / 2 )) res dirs; R for $pkg + ${#pkgs[@]} library packages"
fi

# ---- 4: Robolectric's pointer to the compiled resources ----
conf=$target/test-classes/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<EOF
android_resource_apk=$apk
android_merged_manifest=$manifest
android_custom_package=$pkg
EOF
