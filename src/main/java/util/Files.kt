package util

import app.io.directorySize
import java.io.File

/** The bytes of every file under [dir] (app.io's directorySize, as a plain function). */
fun directorySize(dir: File): Long = dir.directorySize()
