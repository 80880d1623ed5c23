/*
 * Sends any album item tap to the album screen for the activity's target user and user type. The
 * tapped position and cover are not passed on.
 */
package com.velrilia.ll.view.activity.home

import com.velrilia.ll.adapter.AlbumAdapter
import com.pridedex.interfaces.entities.CoverEntity

class AlbumItemClickListener(private val activity: PersonalDetailActivity) : AlbumAdapter.OnItemClickListener {

    override fun onItemClick(position: Int, cover: CoverEntity) {
        activity.routerService.routeToPath(
            activity, "ui/album", mapOf(
                "targetId" to activity.targetId,
                "userType" to activity.userType,
            )
        )
    }
}
