// Stand-in for ML Kit's Chinese text recognizer options (that model isn't served here): the options hand on to
// the served on-device text recognition (play-services-mlkit-text-recognition), which does the work.
package com.google.mlkit.vision.text.chinese

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.util.concurrent.Executor

class ChineseTextRecognizerOptions private constructor(served: TextRecognizerOptions) :
    TextRecognizerOptionsInterface by served {

    class Builder {
        private val served = TextRecognizerOptions.Builder()

        fun setExecutor(executor: Executor): Builder = apply { served.setExecutor(executor) }

        fun build(): ChineseTextRecognizerOptions = ChineseTextRecognizerOptions(served.build())
    }
}
