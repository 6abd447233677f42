#!/usr/bin/env bash
# Links the app's resources together with every unpacked AAR's res/ using aapt v1, writes
# R.java for the app package and for every library package that has resources (from each
# AAR's AndroidManifest.xml package and R.txt), and a binary resource apk for Robolectric.
# Usage: aapt-link.sh FRAMEWORK_APK MANIFEST APP_RES AARS_DIR R_OUT_DIR RES_APK [ORDER_FILE]
# ORDER_FILE (optional): AAR directory names, one a line, highest resource priority first.
set -euo pipefail
FW=$1; MANIFEST=$2; APP_RES=$3; AARS=$4; ROUT=$5; APK=$6; ORDER=${7:-}
rm -rf "$ROUT"; mkdir -p "$ROUT" "$(dirname "$APK")"
if [[ -n "$ORDER" && -f "$ORDER" ]]; then
  mapfile -t dirs < <(grep -v '^\s*$' "$ORDER")
else
  mapfile -t dirs < <(ls "$AARS")
fi
# aapt v1 knows no res/navigation type (aapt2 added it): stage the app's res with navigation*/
# moved to xml*/ and @navigation/ references rewritten to @xml/; R.navigation is added back below.
STAGE="$(dirname "$APK")/res-staged"
rm -rf "$STAGE"; mkdir -p "$STAGE"; cp -r "$APP_RES"/. "$STAGE"/
navnames=()
for nd in "$STAGE"/navigation*; do
  [[ -d "$nd" ]] || continue
  xd="$STAGE/xml${nd##*/navigation}"; mkdir -p "$xd"
  for f in "$nd"/*.xml; do navnames+=("$(basename "$f" .xml)"); mv "$f" "$xd/"; done
  rmdir "$nd"
done
if [[ ${#navnames[@]} -gt 0 ]]; then
  { grep -rl '@navigation/' "$STAGE" --include=*.xml || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
# the staged copy of the manifest is the one that is linked and that Robolectric reads
cp "$MANIFEST" "$(dirname "$APK")/AndroidManifest.xml"
MANIFEST="$(dirname "$APK")/AndroidManifest.xml"
args=(-S "$STAGE"); pkgs=(); pairs=()
for d in "${dirs[@]}"; do
  a="$AARS/$d"; [[ -d "$a" ]] || continue
  if [[ -d "$a/res" ]] && [[ -n "$(ls -A "$a/res" 2>/dev/null)" ]]; then pairs+=("$d=$a/res"); fi
  if [[ -s "$a/R.txt" ]]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml" | head -1)
    [[ -n "$p" ]] && pkgs+=("$p")
  fi
done
# AAR res is written for aapt2: rewrite its aapt2-only syntax (tools/res_compat.py) into a copy.
AARRES="$(dirname "$APK")/aar-res"
python3 "$(dirname "$0")/res_compat.py" ${DROP_ANDROID_ATTRS:+--drop-android-attrs "$DROP_ANDROID_ATTRS"} --ids-only "$STAGE" "$AARRES" "${pairs[@]}"
for pr in "${pairs[@]}"; do args+=(-S "$AARRES/${pr%%=*}"); done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -f "$APK"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FW" "${args[@]}" \
  -J "$ROUT" ${extra:+--extra-packages "$extra"} -F "$APK"
if [[ ${#navnames[@]} -gt 0 ]]; then
  navs=$(printf '%s\n' "${navnames[@]}" | sort -u)
  # every generated R.java gets "class navigation" whose fields alias the R.xml ids
  find "$ROUT" -name R.java | while read -r r; do
    python3 - "$r" $navs <<'PY2'
import re, sys
path, names = sys.argv[1], sys.argv[2:]
src = open(path).read()
xml = re.search(r'public static final class xml \{(.*?)\n    \}', src, re.S).group(1)
fields = []
for n in names:
    m = re.search(r'public static (final )?int ' + re.escape(n) + r'=(0x[0-9a-f]+);', xml)
    fields.append('        public static %sint %s=%s;' % (m.group(1) or '', n, m.group(2)))
cls = '    public static final class navigation {\n' + '\n'.join(fields) + '\n    }\n'
i = src.rindex('}')
open(path, 'w').write(src[:i] + cls + src[i:])
PY2
  done
fi
echo "aapt-link: linked $(( ${#args[@]} / 2 )) res dirs, R for app + ${#pkgs[@]} library packages -> $APK"
