package scanning

/** No code could be read from the image (ZXing's NotFoundException), which TaggedValue kind 1 turns into "". */
typealias ScanException = com.google.zxing.NotFoundException
