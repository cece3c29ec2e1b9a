#!/usr/bin/env bash
# Sets up and starts Debian's taskd on 127.0.0.1 with fresh certificates, org "Public" and user "foreground",
# in .taskd/ of the project (the sync tests read their settings and files from there).
# Usage: bash scripts/taskd.sh [port]   Stop: kill $(cat .taskd/taskd.pid)
set -euo pipefail
command -v taskd >/dev/null && command -v certtool >/dev/null || { apt-get update -qq; apt-get install -y -qq taskd gnutls-bin; }
port=${1:-53589}
d=$(pwd)/.taskd
[ -f "$d/taskd.pid" ] && kill "$(cat "$d/taskd.pid")" 2>/dev/null || true
sleep 0.5
(exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && { echo "port $port is already in use" >&2; exit 1; }
rm -rf "$d" && mkdir -p "$d" && cd "$d"
key() { certtool --generate-privkey --key-type rsa --bits 2048 "${@:2}" --no-text --outfile "$1" 2>/dev/null; }
sign() { certtool --generate-certificate --load-privkey "$1.key.pem" --load-ca-certificate ca.cert.pem \
  --load-ca-privkey ca.key.pem --template "$1.info" --outfile "$1.cert.pem" 2>/dev/null; }
printf 'cn = Foreground test CA\nca\ncert_signing_key\ncrl_signing_key\nexpiration_days = 3650\n' >ca.info
printf 'cn = localhost\ndns_name = localhost\nip_address = 127.0.0.1\ntls_www_server\nencryption_key\nsigning_key\nexpiration_days = 3650\n' >server.info
printf 'cn = foreground\ntls_www_client\nencryption_key\nsigning_key\nexpiration_days = 3650\n' >client.info
printf 'expiration_days = 3650\n' >crl.info
key ca.key.pem --pkcs8 --password ''
certtool --generate-self-signed --load-privkey ca.key.pem --template ca.info --outfile ca.cert.pem 2>/dev/null
key server.key.pem --pkcs8 --password '' && sign server
key client.key.pem && sign client
certtool --to-p8 --password '' --no-text --load-privkey client.key.pem --outfile client.pkcs8.key.pem 2>/dev/null
certtool --generate-crl --load-ca-privkey ca.key.pem --load-ca-certificate ca.cert.pem --template crl.info --outfile server.crl.pem 2>/dev/null
taskd init --data "$d" >/dev/null
for kv in "server 127.0.0.1:$port" "family IPv4" "ca.cert $d/ca.cert.pem" "server.cert $d/server.cert.pem" \
  "server.key $d/server.key.pem" "server.crl $d/server.crl.pem" "log $d/taskd.log" "pid.file $d/taskd.pid"; do
  taskd config --force --data "$d" $kv >/dev/null
done
taskd add --data "$d" org Public >/dev/null
taskd add --data "$d" user Public foreground | sed -n 's/^New user key: //p' >user.key
echo "127.0.0.1:$port" >server
taskd server --data "$d" --daemon
for _ in $(seq 50); do (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break; sleep 0.2; done
echo "taskd on $(cat server), org Public, user foreground, key $(cat user.key)"
