// Writes the verse and chapter metadata that quran-json lacks (juz, hizb, page, ruku, manzil, sajdah, revelation
// order), computed by the npm package quran-meta, as JSON on standard output for QuranService.kt.
// Usage: node quran-meta.mjs DIR   (DIR holds node_modules/quran-meta)
import { pathToFileURL } from "node:url";
import { join } from "node:path";
const q = await import(pathToFileURL(join(process.argv[2], "node_modules/quran-meta/dist/hafs.js")).href);
const ayahs = [];
let sajdah = 0;
for (let id = 1; id <= 6236; id++) {
  const m = q.getAyahMeta(id);
  if (m.isSajdahAyah) sajdah++;
  ayahs.push([m.surah, m.ayah, m.juz, m.hizbId, m.rubAlHizbId, m.page, m.ruku, q.findManzilByAyahId(id), m.isSajdahAyah ? sajdah : 0]);
}
const surahs = [];
for (let s = 1; s <= 114; s++) {
  const m = q.getSurahMeta(s);
  surahs.push([m.surahOrder, q.getAyahMeta(m.firstAyahId).page, q.getAyahMeta(m.lastAyahId).page]);
}
process.stdout.write(JSON.stringify({ ayahs, surahs }));
