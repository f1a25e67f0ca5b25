/*
 * Base exception type that carries the fragment it concerns.
 */
package app.fragment.transaction

import androidx.fragment.app.Fragment

abstract class FragmentException(val fragment: Fragment, message: String?) : RuntimeException(message)
