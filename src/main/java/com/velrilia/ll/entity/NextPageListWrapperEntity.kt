package com.velrilia.ll.entity

import com.pridedex.interfaces.entities.ClientEntity

/** 分页请求列表 */
data class NextPageListWrapperEntity(
    var loadPage: Int,
    var list: List<ClientEntity>
)
