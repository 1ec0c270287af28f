// Stand-in for SmartRefreshLayout's spinner styles, which are not served.
package sb

enum class b { d }
