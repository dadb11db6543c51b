#!/usr/bin/env python3
"""Writes the mushaf's assets into ASSETS_DIR, unless they are there already:
- databases/qpc-v2.db, table words(id, ayah, text): every word of the Quran text of the npm package quran-json in
  order, with a word holding the verse number (Arabic-Indic digits) after each verse;
- databases/qpc-v2-15-lines.db, table pages(page_number, line_number, line_type, is_centered, first_word_id,
  last_word_id, surah_number): the 604 pages, with the page of each verse from the npm package quran-meta; a surah
  that begins on a page gets a "surah_name" line and, but for surahs 1 and 9, a "basmallah" line; the words of each
  surah on the page are spread over up to 15 "ayah" lines;
- images/surah_headers/Surah_N_of_114.svg: a placeholder band for each surah header.
The packages are fetched with npm into STUB_DATA (target/stub-data), as stubs/localserver/QuranService.kt does.
Usage: mushafdb.py STUB_DATA ASSETS_DIR"""
import json, math, os, sqlite3, subprocess, sys

stub_data, assets = sys.argv[1], sys.argv[2]
pages_db = os.path.join(assets, "databases", "qpc-v2-15-lines.db")
words_db = os.path.join(assets, "databases", "qpc-v2.db")
headers = os.path.join(assets, "images", "surah_headers")
if os.path.exists(pages_db) and os.path.exists(words_db) and os.path.isdir(headers):
    sys.exit(0)

meta_file = os.path.join(stub_data, "meta.json")
if not os.path.exists(meta_file):
    os.makedirs(stub_data, exist_ok=True)
    for pkg in ["quran-json@3.1.2", "quran-meta@6.0.17"]:
        target = os.path.join(stub_data, "node_modules", pkg.split("@")[0])
        os.makedirs(target, exist_ok=True)
        subprocess.run(["npm", "pack", "--silent", pkg], cwd=stub_data, check=True, stdout=subprocess.DEVNULL)
        archive = os.path.join(stub_data, pkg.replace("@", "-") + ".tgz")
        subprocess.run(["tar", "-xzf", archive, "-C", target, "--strip-components=1"], check=True)
        os.remove(archive)
    script = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "stubs", "localserver", "quran-meta.mjs")
    with open(meta_file + ".tmp", "w") as out:
        subprocess.run(["node", script, stub_data], check=True, stdout=out)
    os.replace(meta_file + ".tmp", meta_file)

with open(os.path.join(stub_data, "node_modules", "quran-json", "dist", "quran.json"), encoding="utf-8") as f:
    quran = json.load(f)
with open(meta_file) as f:
    page_of = {(a[0], a[1]): a[5] for a in json.load(f)["ayahs"]}

digits = str.maketrans("0123456789", "\u0660\u0661\u0662\u0663\u0664\u0665\u0666\u0667\u0668\u0669")
words = []  # (id, ayah, text)
# page -> list of (surah, starts the surah, [word ids])
segments = {}
for chapter in quran:
    surah = chapter["id"]
    for verse in chapter["verses"]:
        page = page_of[(surah, verse["id"])]
        ids = []
        for text in verse["text"].split() + [str(verse["id"]).translate(digits)]:
            words.append((len(words) + 1, verse["id"], text))
            ids.append(len(words))
        page_segments = segments.setdefault(page, [])
        if not page_segments or page_segments[-1][0] != surah:
            page_segments.append((surah, verse["id"] == 1, []))
        page_segments[-1][2].extend(ids)

lines = []  # (page, line, type, centered, first, last, surah)
for page in range(1, 605):
    header_lines = sum(1 if s in (1, 9) else 2 for s, starts, _ in segments[page] if starts)
    per_line = math.ceil(sum(len(ids) for _, _, ids in segments[page]) / max(1, 15 - header_lines))
    centered = 1 if page <= 2 else 0
    number = 0
    for surah, starts, ids in segments[page]:
        if starts:
            number += 1
            lines.append((page, number, "surah_name", 1, None, None, surah))
            if surah not in (1, 9):
                number += 1
                lines.append((page, number, "basmallah", 1, None, None, surah))
        for i in range(0, len(ids), per_line):
            number += 1
            chunk = ids[i:i + per_line]
            lines.append((page, number, "ayah", centered, chunk[0], chunk[-1], surah))

os.makedirs(os.path.dirname(pages_db), exist_ok=True)
for path, sql, insert, rows in [
    (words_db, "CREATE TABLE words (id INTEGER PRIMARY KEY, ayah INTEGER, text TEXT)",
     "INSERT INTO words VALUES (?, ?, ?)", words),
    (pages_db, "CREATE TABLE pages (page_number INTEGER, line_number INTEGER, line_type TEXT, is_centered INTEGER, "
               "first_word_id INTEGER, last_word_id INTEGER, surah_number INTEGER)",
     "INSERT INTO pages VALUES (?, ?, ?, ?, ?, ?, ?)", lines)]:
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    db.execute(sql)
    db.executemany(insert, rows)
    if path == pages_db:
        db.execute("CREATE INDEX pages_page ON pages (page_number)")
    db.commit()
    db.close()

os.makedirs(headers, exist_ok=True)
for surah in range(1, 115):
    with open(os.path.join(headers, "Surah_%d_of_114.svg" % surah), "w") as f:
        f.write('<svg xmlns="http://www.w3.org/2000/svg" width="360" height="60">'
                '<rect x="20" y="10" width="320" height="40" rx="8" fill="#059669"/></svg>\n')
