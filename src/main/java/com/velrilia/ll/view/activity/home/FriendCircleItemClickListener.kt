/*
 * Sends any friend-circle image tap to the target user's plaza screen with only the targetId. The
 * position and image are ignored.
 */
package com.velrilia.ll.view.activity.home

import com.velrilia.ll.adapter.FriendCircleAdapter

class FriendCircleItemClickListener(private val activity: PersonalDetailActivity) : FriendCircleAdapter.OnItemClickListener {
    override fun onItemClick(position: Int, img: String) {
        activity.routerService.routeToPath(activity, "ui/mine/target_plaza", mapOf(
            "targetId" to activity.targetId
        ))
    }
}
