/*
 * Registers ten activity routes of the "common" group with the ARouter navigation library. ARouter
 * calls loadInto with its route table, and each entry maps a path string to a RouteMeta naming the
 * activity class to start. The class keeps no state, so every call puts the same ten entries
 * again.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrilia.ll.target.view.activity.ActivityGiftWall;
import com.velrilia.ll.target.view.activity.ActivityTcAddIdCard;
import com.velrilia.ll.target.view.activity.ActivityTcIdCard;
import com.velrilia.ll.target.view.activity.ActivityTcMatchmaker;
import com.velrilia.ll.target.view.activity.ActivityTcRightsCenterCard;
import com.velrilia.ll.target.view.activity.ActivityTcVipCenter;
import com.velrilia.ll.target.view.activity.RightsCenterSuccessfulActivity;
import com.velrilia.ll.target.view.activity.SuccessfulActivity;
import com.velrilia.ll.target.view.activity.VisitorBindAccountActivity;
import com.velrilia.ll.view.activity.home.PersonalNewDetailActivity_;

import java.util.Map;

/**
 * The class has no fields; the router creates it and calls loadInto, so it relies on the public
 * no-argument constructor that Java supplies.
 */
public class ARouter$$Group$$Common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key keeps its mixed-case form, while the path inside RouteMeta is lowercase and the
    // group is "common". The null means no declared parameter types, -1 is the priority and
    // Integer.MIN_VALUE the extra flags. Map.put replaces any earlier entry under the same key, so
    // a repeated path would override the first one.
    atlas.put("/Common/GiftWall", RouteMeta.build(RouteType.ACTIVITY, ActivityGiftWall.class, "/common/giftwall", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/Common/Successful", RouteMeta.build(RouteType.ACTIVITY, SuccessfulActivity.class, "/common/successful", "common", null, -1, Integer.MIN_VALUE));
    // The TargetUserDetail path starts PersonalNewDetailActivity_, a class whose name differs from
    // the path.
    atlas.put("/Common/TargetUserDetail", RouteMeta.build(RouteType.ACTIVITY, PersonalNewDetailActivity_.class, "/common/targetuserdetail", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/Common/TcAddIdCard", RouteMeta.build(RouteType.ACTIVITY, ActivityTcAddIdCard.class, "/common/tcaddidcard", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/Common/TcIdCard", RouteMeta.build(RouteType.ACTIVITY, ActivityTcIdCard.class, "/common/tcidcard", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/Common/TcMatchmaker", RouteMeta.build(RouteType.ACTIVITY, ActivityTcMatchmaker.class, "/common/tcmatchmaker", "common", null, -1, Integer.MIN_VALUE));
    // TcRightsCenter resolves to ActivityTcRightsCenterCard, so the path and the class name do not
    // match.
    atlas.put("/Common/TcRightsCenter", RouteMeta.build(RouteType.ACTIVITY, ActivityTcRightsCenterCard.class, "/common/tcrightscenter", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/Common/TcRightsCenterSuccessful", RouteMeta.build(RouteType.ACTIVITY, RightsCenterSuccessfulActivity.class, "/common/tcrightscentersuccessful", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/Common/TcVipCenter", RouteMeta.build(RouteType.ACTIVITY, ActivityTcVipCenter.class, "/common/tcvipcenter", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/Common/VisitorBindAccount", RouteMeta.build(RouteType.ACTIVITY, VisitorBindAccountActivity.class, "/common/visitorbindaccount", "common", null, -1, Integer.MIN_VALUE));
  }
}
