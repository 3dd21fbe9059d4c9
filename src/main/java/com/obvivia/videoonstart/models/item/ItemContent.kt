package com.obvivia.videoonstart.models.item

/**
 * One content row of a list, with the fields of MstContentEntity, so the detail sheets read its
 * JSON as that entity.
 */
data class ItemContent(
    val id_content: Int,
    val id_type_content: Int,
    val judul_content: String?,
    val sub_judul_content: String?,
    val url_content: String?,
    val desc_content: String?,
    val img_content: String?,
    val create_on: String?,
    val id_menu: Int,
    val menu_name: String?,
    val menu_img: String?,
    val id_app: Int,
    val id_godev: Int,
    val id_category: Int,
    val id_setelean_ads: Int,
    val id_jenis_ads: Int,
    val app_name: String?
)
