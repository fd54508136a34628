#!/bin/sh
# Makes the key pair of the content server stand-in (contentserver.ContentServer) for every host in
# ./hosts, and a trust store holding its certificate, in OUTDIR. Skips the work when both exist.
set -e
out=${1:?usage: make-keys.sh OUTDIR}
[ -f "$out/contentserver.p12" ] && [ -f "$out/truststore.p12" ] && exit 0
mkdir -p "$out"
rm -f "$out/contentserver.p12" "$out/truststore.p12" "$out/contentserver.crt"
san=$(awk '!/^#/ { for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i }' "$(dirname "$0")/hosts")
keytool -genkeypair -alias contentserver -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=content.example -ext "san=$san" \
  -storetype PKCS12 -keystore "$out/contentserver.p12" -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias contentserver -keystore "$out/contentserver.p12" -storepass changeit \
  -file "$out/contentserver.crt"
keytool -importcert -noprompt -alias contentserver -file "$out/contentserver.crt" \
  -storetype PKCS12 -keystore "$out/truststore.p12" -storepass changeit
