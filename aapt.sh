#!/bin/sh -e
# Packs the app's resources under the ids in R.java.
mkdir -p target/res/values
awk 'BEGIN { print "<resources>" }
  /final class/ { type = $5 }
  /static int/ { if (type == "style") gsub("_", ".", $4); sub(";", "", $6)
    print "<public type=\"" type "\" name=\"" $4 "\" id=\"" $6 "\"/>" }
  END { print "</resources>" }' src/main/java/com/be99/app/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -S src/main/res \
  -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk
