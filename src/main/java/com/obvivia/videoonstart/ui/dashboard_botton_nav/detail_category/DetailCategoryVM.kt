/*
 * Loads the content list for one menu id from the repository and exposes it to observers as a
 * sequence of response states. A call to getContentPermenu first publishes Loading. Each list the
 * returned flow emits then becomes Success, or NoDataFoundException when it is null or empty. A
 * failure either while obtaining or while collecting the flow becomes a network Error.
 */
package com.obvivia.videoonstart.ui.dashboard_botton_nav.detail_category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gandos.core.BaseVM
import com.gandos.core.data.BaseResponse
import com.gandos.core.helper.remote.NoDataFoundException
import com.obvivia.videoonstart.models.entity.MstContentEntity
import com.obvivia.videoonstart.repository.AppRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent

class DetailCategoryVM constructor(private val appRepository: AppRepository) : BaseVM(),
    KoinComponent {

    override fun getTagName(): String = "DetailCategoryVM"

    /**
     * Only this view model writes this holder; observers read it through viewContentPerMenu and
     * always see the latest state.
     */
    private val _viewContentPerMenu = MutableLiveData<BaseResponse<List<MstContentEntity>>>()
    val viewContentPerMenu: LiveData<BaseResponse<List<MstContentEntity>>>
        get() = _viewContentPerMenu

    /**
     * Each call starts a new coroutine. Loading is set directly while later states are posted, and
     * every emission replaces the previous state, so a flow that emits twice produces two Success
     * or Error updates in turn.
     */
    fun getContentPermenu(id_menu: Int) {
        viewModelScope.launch {
            // Obtaining the flow runs inside runCatching; a failure while collecting is caught on
            // the flow. Both post the network error.
            runCatching {
                _viewContentPerMenu.value = BaseResponse.Loading()
                appRepository.getContentPermenu(id_menu)
            }.onSuccess { flow ->
                flow.catch { e ->
                    _viewContentPerMenu.postValue(BaseResponse.Error(e, 2, "Jaringan Error ...!!!"))
                }.collect {
                    // A null or empty list is reported as an error rather than as Success, so a
                    // Success always carries at least one item.
                    if (it.isNullOrEmpty()) {
                        _viewContentPerMenu.postValue(BaseResponse.Error(NoDataFoundException()))
                    } else {
                        _viewContentPerMenu.postValue(BaseResponse.Success(it))
                    }
                }
            }.onFailure { e ->
                _viewContentPerMenu.postValue(BaseResponse.Error(e, 2, "Jaringan Error ...!!!"))
            }

        }
    }
}
