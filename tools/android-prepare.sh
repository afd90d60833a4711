#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars (classes into target/classes, test AARs into
# target/test-classes), makes their resources readable by Debian's aapt 1, and packages the app's
# and the libraries' resources into target/resources.ap_ with an R class for every package, compiled
# into target/classes.
set -euo pipefail
target=$1 framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/test-classes" "$target/aar" "$target/r"
resdirs=() packages=(com.quadatix.base com.valtavik.permissionlib)
unpack() { # aar, classes folder
  local dir=$target/aar/$(basename "$1" .aar)
  if [ ! -e "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    if [ -d "$dir/res" ]; then
      # aapt 1 rejects <id name="x"/>, a format on android: attributes and @id/ forward references.
      find "$dir/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
        -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ "$2" = "$target/classes" ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    resdirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}
for aar in "$target"/aars/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/test-aars/*.aar; do unpack "$aar" "$target/test-classes"; done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${resdirs[@]}" -I "$framework" --extra-packages "$extra" \
  -J "$target/r" -F "$target/resources.ap_"
find "$target/r" -name R.java > "$target/r/files"
javac -nowarn -encoding UTF-8 -d "$target/classes" "@$target/r/files"
