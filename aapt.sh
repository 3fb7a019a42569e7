# Unpacks the AARs that Maven copied to target/aar, puts their classes into target/classes,
# and makes R and target/resources.ap_ with Debian's aapt.
set -e
res=""
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  mkdir -p "$dir" target/classes
  (cd "$dir" && jar xf "../$(basename "$aar")")
  if [ -f "$dir/classes.jar" ]; then (cd target/classes && jar xf "../../$dir/classes.jar"); fi
  if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core \
  -M src/main/AndroidManifest.xml -S src/main/res $res -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_
