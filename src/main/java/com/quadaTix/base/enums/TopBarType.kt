package com.quadatix.base.enums

/**
 * TopBar 的类型
 */
enum class TopBarType {
    // 不使用 TopBar
    None,
    // 使用自定义封装的 TopBar
    TitleBar,
    // 使用 ToolBar
    Toolbar
}
