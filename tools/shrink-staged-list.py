#!/usr/bin/env python3
"""Recomputes sources-out.txt: starts from an empty list (everything in the build), compiles the
app module, adds each source file that has a compile error to the list, and repeats until the
build compiles. Folders all of whose files are out are written as one line ending in /; the
lines naming tests (test/...) stay as they are.

usage (from the project root, after `mvn -B install -pl android-libs -am -DskipTests`):
    python3 tools/shrink-staged-list.py [--keep]   # --keep starts from the current list
"""
import os, re, shutil, subprocess, sys

LIST, SRC = "sources-out.txt", "src/main/java"
lines = open(LIST, encoding="utf-8").read().splitlines()
header = [l for l in lines if l.startswith("#") or l.startswith("test/")]
entries = [l.strip() for l in lines if l.strip() and not l.startswith(("#", "test/"))]


def expand(entries):
    out = set()
    for root, _, names in os.walk(SRC):
        for n in names:
            rel = os.path.relpath(os.path.join(root, n), SRC).replace(os.sep, "/")
            if any(rel == e or (e.endswith("/") and rel.startswith(e)) for e in entries):
                out.add(rel)
    return out


def compress(files):
    result = []

    def walk(d):
        full = os.path.join(SRC, d)
        every = [os.path.relpath(os.path.join(r, n), SRC).replace(os.sep, "/")
                 for r, _, ns in os.walk(full) for n in ns]
        if d and every and all(f in files for f in every):
            result.append(d + "/")
            return
        for n in sorted(os.listdir(full)):
            p = f"{d}/{n}" if d else n
            if os.path.isdir(os.path.join(SRC, p)):
                walk(p)
            elif p in files:
                result.append(p)

    walk("")
    return result


def write(files):
    open(LIST, "w", encoding="utf-8").write("\n".join(header + compress(files)) + "\n")


out = expand(entries) if "--keep" in sys.argv else set()
while True:
    write(out)
    shutil.rmtree("app/target/classes", ignore_errors=True)   # no class of a file now left out stays behind
    r = subprocess.run(["mvn", "-B", "-o", "-q", "-DskipTests", "compile", "-pl", "app"],
                       capture_output=True, text=True)
    log = r.stdout + r.stderr
    bad = set(re.findall(r"staged-src/([^\s:\[]+\.(?:kt|java))(?=[:\[])", log)) - out
    print(f"{len(out)} out, {len(bad)} more failing, exit {r.returncode}", flush=True)
    if r.returncode == 0 or not bad:
        if r.returncode:
            print(log[-4000:])
        break
    out |= bad
