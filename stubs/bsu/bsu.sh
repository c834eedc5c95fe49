#!/bin/sh
# Stand-in for WebLogic Smart Update (bsu.sh), which belongs to WebLogic and is not part of this project.
# Copy it into a Middleware home as utils/bsu/bsu.sh. With -report it lists the patches applied to that home,
# one "Patch ID.......... <id>" line each, read from utils/bsu/applied-patches (one patch id a line).
cd "$(dirname "$0")" || exit 1
if [ "$1" != "-report" ]; then
  echo "usage: bsu.sh -report" >&2
  exit 1
fi
echo "Patch Report"
echo "============"
echo "Product Description"
echo "Product Home........ $(cd ../.. && pwd)"
[ -f applied-patches ] || exit 0
while read -r id; do
  [ -n "$id" ] && echo "Patch ID.......... $id"
done < applied-patches
exit 0
