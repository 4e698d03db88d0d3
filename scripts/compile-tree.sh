#!/usr/bin/env bash
# Compiles the whole tree (src/main/java, stubs/, R), excluded files included, into a scratch
# folder and lists the errors left, file by file. Needs one `mvn test-compile` run first.
# Usage: scripts/compile-tree.sh [full]   (full: print every error message too)
set -uo pipefail
cd "$(dirname "$0")/.."
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
[ -s target/classpath.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >/dev/null
mkdir -p $tmp/r; R_OUT=$tmp/r AP_OUT=$tmp/res.ap_ bash scripts/android-prepare.sh >"$tmp/aapt.log" 2>&1 || { cat "$tmp/aapt.log"; exit 1; }
find src/main/java stubs $tmp/r -name '*.java' 2>/dev/null > $tmp/files
mkdir -p $tmp/out
javac -d $tmp/out -proc:none -nowarn -encoding UTF-8 -Xmaxerrs 100000 -source 8 -target 8 \
  -cp "target/aar-classes:$(cat target/classpath.txt)" -sourcepath "" @$tmp/files > $tmp/log 2>&1
[ "${1:-}" = full ] && cat $tmp/log
grep -E '^[^ ].*\.java:[0-9]+: error' $tmp/log | sed 's/:[0-9]*: error.*//' | sort | uniq -c | sort -k2
echo "errors: $(grep -cE '\.java:[0-9]+: error' $tmp/log) in $(grep -E '\.java:[0-9]+: error' $tmp/log | sed 's/:[0-9]*: error.*//' | sort -u | wc -l) files"
