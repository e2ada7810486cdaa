#!/usr/bin/env bash
# Generates R (androidx's R classes too, with the same ids) and target/resources.ap_ for Robolectric
# with Debian's aapt, and puts the classes of the AARs that Maven copied to target/aar where javac
# and the tests see them. Called by the build in generate-sources.
set -euo pipefail
target=target
rm -rf "$target/aar/unpacked"
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
resources=(-S src/main/res)
packages=()
for scope in main test; do
    classes="$target/classes"
    [ "$scope" = test ] && classes="$target/test-classes"
    for aar in "$target/aar/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        dir="$target/aar/unpacked/$(basename "$aar" .aar)"
        mkdir -p "$dir"
        (cd "$dir" && jar xf "$OLDPWD/$aar")
        [ -f "$dir/classes.jar" ] && (cd "$classes" && jar xf "$OLDPWD/$dir/classes.jar")
        if [ "$scope" = main ] && [ -d "$dir/res" ]; then
            # aapt rejects <id name="…"/>: write each as <item type="id" name="…"/>.
            find "$dir/res" -name '*.xml' -path '*values*' \
                -exec sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +
            resources+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${resources[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
