/*
 * Exposes ad settings as a read-only LiveData, filled through loadInto from AppRepository.getAds.
 * Each onGetAds call syncs with the backend and starts another collector.
 */
package com.obvivia.videoonstart.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gandos.core.BaseVM
import com.gandos.core.data.BaseResponse
import com.obvivia.videoonstart.helper.loadInto
import com.obvivia.videoonstart.models.entity.MstAdsEntity
import com.obvivia.videoonstart.repository.AppRepository

class MainVM(private val appRepository: AppRepository) : BaseVM() {

    override fun getTagName(): String = "MainVM"

    /**
     * Only this ViewModel posts here; observers get the read-only view below.
     */
    private val _getAds = MutableLiveData<BaseResponse<List<MstAdsEntity>>>()
    val getAds: LiveData<BaseResponse<List<MstAdsEntity>>> = _getAds

    /**
     * The ad settings for one kind of ads (id_jenis_ads).
     */
    fun onGetAds(idJenisAds: Int) = loadInto(_getAds) { appRepository.getAds(idJenisAds) }
}
