/*
 * Feeds the dashboard two LiveData streams, promo apps and app-content relations, each through
 * loadInto from AppRepository.
 */
package com.obvivia.videoonstart.ui.dashboard_botton_nav.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gandos.core.BaseVM
import com.gandos.core.data.BaseResponse
import com.obvivia.videoonstart.helper.loadInto
import com.obvivia.videoonstart.models.entity.MstAppPromoEntity
import com.obvivia.videoonstart.models.entity.relation.AppRelation
import com.obvivia.videoonstart.repository.AppRepository

class DashboardBottomVM(private val appRepository: AppRepository) : BaseVM() {

    override fun getTagName(): String = "DashboardBottomVM"

    private val _viewAppPromo = MutableLiveData<BaseResponse<List<MstAppPromoEntity>>>()
    val viewAppPromo: LiveData<BaseResponse<List<MstAppPromoEntity>>> = _viewAppPromo

    private val _viewContent = MutableLiveData<BaseResponse<List<AppRelation>>>()
    val viewContent: LiveData<BaseResponse<List<AppRelation>>> = _viewContent

    /**
     * Each call syncs with the backend first, so loading both streams runs two full syncs.
     */
    fun getAppPromo() = loadInto(_viewAppPromo) { appRepository.getAppPromo() }

    /**
     * An app without content rows gives an empty list, which loadInto posts as a
     * NoDataFoundException error.
     */
    fun getContent() = loadInto(_viewContent) { appRepository.getContent() }
}
