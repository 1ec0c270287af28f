// Stand-in for SmartRefreshLayout's spinner styles, which are not served.
package com.scwang.smart.refresh.layout.constant

/**
 * Only one style here, where the library has several.
 */
enum class SpinnerStyle { d }
