/*
 * Holds the favorite tab's two content lists as LiveData of BaseResponse, both filled through
 * loadInto from AppRepository. The method getContent fills viewContent with app relations, while
 * searcContent fills the getContent property with search results. loadInto hands back a Job, which
 * searcContent keeps so that the next query can cancel the running one.
 */
package com.obvivia.videoonstart.ui.dashboard_botton_nav.favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gandos.core.BaseVM
import com.gandos.core.data.BaseResponse
import com.obvivia.videoonstart.helper.loadInto
import com.obvivia.videoonstart.models.entity.MstContentEntity
import com.obvivia.videoonstart.models.entity.relation.AppRelation
import com.obvivia.videoonstart.repository.AppRepository
import kotlinx.coroutines.Job

class FavoriteBottomVM(private val appRepository: AppRepository) : BaseVM() {

    override fun getTagName(): String = "FavoriteBottomVM"

    private val _viewContent = MutableLiveData<BaseResponse<List<AppRelation>>>()
    val viewContent: LiveData<BaseResponse<List<AppRelation>>> = _viewContent

    private val _getContent = MutableLiveData<BaseResponse<List<MstContentEntity>>>()

    /**
     * The contents whose title matches the last searcContent query.
     */
    val getContent: LiveData<BaseResponse<List<MstContentEntity>>> = _getContent

    /**
     * The method getContent feeds viewContent, not the property of the same name, which only
     * searcContent writes.
     */
    fun getContent() = loadInto(_viewContent) { appRepository.getContent() }

    private var searchJob: Job? = null

    /**
     * A new query stops the one before it, so an older result never replaces a newer one.
     */
    fun searcContent(query: String) {
        // Null before the first search, so the first call cancels nothing.
        searchJob?.cancel()
        searchJob = loadInto(_getContent) { appRepository.searchContent(query) }
    }
}
