// Stand-in for AndroidX's Fragment, which is not served: hands on to the platform's Fragment.
package androidx.fragment.app

/**
 * Unlike AndroidX's Fragment, this subclasses the platform Fragment.
 */
@Suppress("DEPRECATION")
open class Fragment : android.app.Fragment()
