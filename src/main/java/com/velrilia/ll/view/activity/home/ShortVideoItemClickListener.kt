/*
 * Opens the video player for a tapped cover. It passes the local path as the url, the signed url
 * as the cover, the album id as the video id and the like state, with likeType fixed at 1.
 */
package com.velrilia.ll.view.activity.home

import com.velrilia.ll.adapter.VideoGridAdapter
import com.pridedex.interfaces.entities.CoverEntity

class ShortVideoItemClickListener(private val activity: PersonalDetailActivity) : VideoGridAdapter.OnItemClickListener {
    override fun onItemClick(position: Int, cover: CoverEntity) {
        // A null or blank local path means nothing opens.
        if (cover.localPath.isNullOrBlank()) {
            return
        }
        activity.routerService.routeToPath(
            activity, "ui/video/play", mapOf(
                "cover" to cover.signUrl,
                "url" to cover.localPath,
                "targetId" to activity.targetId,
                "videoId" to cover.albumId,
                "likeType" to 1,
                "hasLiked" to (cover.hasBeenLike)
            )
        )
    }
}
