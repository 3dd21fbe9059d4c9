package com.obvivia.videoonstart.models.item

import com.obvivia.videoonstart.models.entity.MstContentEntity

/**
 * One content row of a list: the 17 fields of MstContentEntity in its order, so the detail sheets
 * read its JSON as that entity.
 */
typealias ItemContent = MstContentEntity
