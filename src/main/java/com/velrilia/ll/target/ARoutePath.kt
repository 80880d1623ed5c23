/*
 * Defines the route strings that pages are opened by. Each constant is fixed at compile time from
 * the private root, so changing ROOT_PATH changes every route at once. Add a page by writing a new
 * constant in the same way.
 */
package com.velrilia.ll.target

/**
 * Every route is "/Common/" plus a page name.
 */
object ARoutePath {

    /**
     * 根目录
     */
    private const val ROOT_PATH = "/Common"

    const val VISITOR_MY_ACCOUNT = "$ROOT_PATH/VisitorMyAccount"
    const val VISITOR_SIGN_IN = "$ROOT_PATH/VisitorSignIn"
    const val VISITOR_BIND_ACCOUNT = "$ROOT_PATH/VisitorBindAccount"
    const val SUCCESSFUL = "$ROOT_PATH/Successful"
    const val TARGET_USER_DETAIL_ACTIVITY = "$ROOT_PATH/TargetUserDetail"
    const val GIFT_WALL = "$ROOT_PATH/GiftWall"
    const val TC_VIP_CENTER = "$ROOT_PATH/TcVipCenter"
    const val TC_MATCHMAKER = "$ROOT_PATH/TcMatchmaker"
    const val TC_ID_CARD = "$ROOT_PATH/TcIdCard"
    const val TC_ADD_ID_CARD = "$ROOT_PATH/TcAddIdCard"

    const val TC_RIGHTS_CENTER = "$ROOT_PATH/TcRightsCenter"

    const val TC_RIGHTS_CENTER_SUCCESSFUL = "$ROOT_PATH/TcRightsCenterSuccessful"
}
