# Packages the resources into target/app.ap_ with R.java's ids.
set -e
rm -rf target/res
mkdir -p target
cp -r src/main/res target/res
awk 'BEGIN { print "<resources>" }
/final class [a-z]/ { type = $5 }
/ = 0x/ { if (type == "style") gsub("_", ".", $4); sub(";", "", $6)
  print "<public type=\"" type "\" name=\"" $4 "\" id=\"" $6 "\"/>" }
END { print "</resources>" }' src/main/java/com/selrizo/app/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res \
  -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_
