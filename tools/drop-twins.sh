#!/usr/bin/env bash
# One copy of each generated class. Deletes every file under each GEN_DIR whose path, relative to
# that dir, is also a source file under SRC_DIR (the first commit holds a generated class as a
# source: that copy is built, the generator's twin is dropped).
# Usage: drop-twins.sh GEN_DIR... SRC_DIR
set -euo pipefail
src=${!#}; n=0
for gen in "${@:1:$#-1}"; do
  [[ -d "$gen" ]] || continue
  while IFS= read -r -d '' f; do
    rel=${f#"$gen"/}
    if [[ -f "$src/$rel" ]]; then rm -f "$f"; n=$((n+1)); fi
  done < <(find "$gen" -type f -name '*.java' -print0)
done
echo "drop-twins: $n generated files have a twin in $src"
