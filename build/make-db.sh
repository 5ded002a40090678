#!/usr/bin/env bash
# Builds the bundled database src/main/assets/vado2.sqlite from its schema src/main/db/vado2.sql.
set -e
cd "$(dirname "$0")/.."
mkdir -p src/main/assets
rm -f src/main/assets/vado2.sqlite
python3 -c 'import sqlite3, sys; c = sqlite3.connect(sys.argv[2]); c.executescript(open(sys.argv[1]).read()); c.commit(); c.close()' \
    src/main/db/vado2.sql src/main/assets/vado2.sqlite
