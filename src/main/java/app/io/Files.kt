package app.io

import java.io.File

/** The bytes of every file under this directory. */
fun File.directorySize(): Long = walkTopDown().filter { it.isFile }.sumOf { it.length() }
