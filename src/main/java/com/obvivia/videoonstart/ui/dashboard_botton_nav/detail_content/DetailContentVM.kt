package com.obvivia.videoonstart.ui.dashboard_botton_nav.detail_content

import com.obvivia.videoonstart.ui.dashboard_botton_nav.detail_category.DetailCategoryVM

/**
 * The detail sheets load the contents of one menu exactly as the category sheet does.
 */
typealias DetailContentVM = DetailCategoryVM
