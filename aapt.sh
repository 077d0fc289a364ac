# Build step run by Maven (exec-maven-plugin): unpacks the AARs that copy-dependencies put in target/aar,
# makes R for the app and the libraries with Debian's aapt, and packages the resources apk that Robolectric loads.
set -e
cd target
rm -rf x r && mkdir -p x r classes
res="" packages=""
for aar in aar/*.aar; do
  dir=x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d classes
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" -J r -F app.apk
javac -nowarn -d classes $(find r -name R.java)
