#!/bin/sh
# Stand-in for the game's news server, which can't be had here: serves news.txt from this folder
# with Python's http.server (Debian's python3) at the address of news_url in
# src/main/res/values/strings.xml, while the command given runs. Nothing here is compiled into
# the app. Example: sh stubs/news/serve.sh mvn -q test -Dtest=Start
cd "$(dirname "$0")" || exit 1
python3 -m http.server 18081 --bind 127.0.0.1 >/dev/null 2>&1 &
server=$!
cd - >/dev/null || exit 1
sleep 1
"$@"
status=$?
kill $server
exit $status
