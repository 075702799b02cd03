#!/bin/bash
# Build step run by Maven in generate-sources: unpacks the AndroidX and Material AARs that
# copy-dependencies put in target/aar, puts their classes on the class path (test-scope ones on the
# test class path), makes R and the resource table with Debian's aapt, and tells Robolectric where
# the manifest and resources are.
set -e
cd target
res=() pkgs=()
for a in aar/*/*.aar; do
  d=${a%.aar} out=classes
  [[ $a == aar/test/* ]] && out=test-classes
  mkdir -p $d $out
  unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $out; done
  if [ -d $d/res ]; then
    res+=(-S $d/res)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
  fi
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
  --extra-packages $(IFS=:; echo "${pkgs[*]}") -J generated-sources/r -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_resource_apk=$PWD/resources.ap_
android_custom_package=com.talnenor.gpsvoz
END
