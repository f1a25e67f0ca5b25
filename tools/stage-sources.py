#!/usr/bin/env python3
"""Copies the project's sources into the build's source folder, less the files and folders
that the staged list names (those stay out of the build for now).

usage: stage-sources.py <src/main/java> <sources-out.txt> <staged-src> [prefix]
The list holds one path a line, relative to src/main/java: a file, or a folder ending in /.
With a prefix (test/), only the lines that start with it count, relative to the given folder
(src/test/kotlin), and the others are skipped. Blank lines and lines starting with # are skipped.
"""
import os, shutil, sys

src, listing, out = sys.argv[1:4]
prefix = sys.argv[4] if len(sys.argv) > 4 else ""
files, folders = set(), []
for line in open(listing, encoding="utf-8"):
    line = line.strip()
    if not line or line.startswith("#") or line.startswith("test/") != bool(prefix):
        continue
    line = line[len(prefix):]
    if line.endswith("/"):
        folders.append(line)
    else:
        files.add(line)

shutil.rmtree(out, ignore_errors=True)
kept = left = 0
for root, _, names in os.walk(src):
    for name in names:
        rel = os.path.relpath(os.path.join(root, name), src).replace(os.sep, "/")
        if rel in files or any(rel.startswith(f) for f in folders):
            left += 1
            continue
        os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(root, name), os.path.join(out, rel))
        kept += 1
print(f"stage-sources: {kept} files in the build, {left} left out ({listing})")
