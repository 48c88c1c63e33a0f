#!/usr/bin/env bash
# Prepares what Maven can't: the AARs' classes on the class path, the resources linked by aapt2 with
# R.java's ids, an R class for each library package, Robolectric's test_config and the stand-in server's
# TLS key. Then the pom's aar-classes profile compiles against target/aar/classes.jar.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mvn -B -q dependency:copy-dependencies@aars
rm -rf $T/aar/x $T/res $T/generated-sources/r $T/test-config && mkdir -p $T/aar/x $T/res/lib $T/generated-sources/r
merged=$T/aar/x/merged && mkdir -p $merged
for aar in $T/aar/*.aar; do
  d=$T/aar/x/$(basename "$aar" .aar); unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $merged; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then aapt2 compile --dir "$d/res" -o $T/res/lib/$(basename "$d").zip; fi
done
rm -rf $merged/META-INF $merged/module-info.class $T/aar/classes.jar && (cd $merged && jar cf ../../classes.jar .)
aapt2 compile --dir src/main/res -o $T/res/app.zip
python3 scripts/rclasses.py stable-ids > $T/res/stable-ids.txt
# API-29 aapt2 knows neither <queries> nor dataExtractionRules: it links a copy without them
sed -e '/<queries>/,/<\/queries>/d' -e '/android:dataExtractionRules/d' src/main/AndroidManifest.xml > $T/res/AndroidManifest.xml
aapt2 link --auto-add-overlay --manifest $T/res/AndroidManifest.xml -I $FW --stable-ids $T/res/stable-ids.txt \
  $(for z in $T/res/lib/*.zip; do echo -R "$z"; done) -R $T/res/app.zip $([ -d src/main/assets ] && echo -A src/main/assets) \
  --output-text-symbols $T/res/R.txt -o $T/res/resources.ap_
python3 scripts/rclasses.py generate
mkdir -p $T/test-config/com/android/tools
cat > $T/test-config/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/res/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.fenriza.xiaosenlin
EOF
[ -f $T/stub-tls.p12 ] || keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub \
  -ext SAN=dns:www.api-host.example,dns:www.update-server.example,dns:api.weixin.qq.com -keystore $T/stub-tls.p12 -storetype PKCS12 \
  -storepass changeit -keypass changeit 2>/dev/null
