#!/bin/bash
# Unpacks the AARs that Maven copied, puts their classes beside ours, and makes R with Debian's aapt.
set -e
t=target; mkdir -p $t/aar $t/classes $t/generated-sources/r
res=(-S src/main/res); pk=()
for a in $t/aars/*.aar; do
  n=$(basename "$a" .aar); d=$t/aar/$n
  [ -d "$d" ] || unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $t/classes
  # the old support library's resources clash with AndroidX's; only its classes are used
  case "$n" in support-compat-*|recyclerview-v7-*|appcompat-v7-*|viewpager-28*) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml "${res[@]}" ${extra:+--extra-packages $extra} -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
