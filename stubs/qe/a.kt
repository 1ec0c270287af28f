// Stand-in for the danmaku library's parser, which is not served.
package qe

import ne.l_2

abstract class a {
    abstract fun parse(): l_2
}
