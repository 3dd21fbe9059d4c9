/*
 * Loads the menu from the repository and exposes each stage as a LiveData state for the category
 * screen. getMenu publishes Loading, then collects the repository flow and turns each emission
 * into Success or Error.
 */
package com.obvivia.videoonstart.ui.dashboard_botton_nav.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gandos.core.BaseVM
import com.gandos.core.data.BaseResponse
import com.gandos.core.helper.remote.NoDataFoundException
import com.obvivia.videoonstart.models.entity.MstMenuEntity
import com.obvivia.videoonstart.repository.AppRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent

class CategoryBottomVM(
    private val appRepository: AppRepository
) : BaseVM(), KoinComponent {

    override fun getTagName(): String = "CategoryBottomVM"

    private val _viewMenu = MutableLiveData<BaseResponse<List<MstMenuEntity>>>()
    /**
     * Read-only view of the state; only this class writes to the backing MutableLiveData.
     */
    val viewMenu: LiveData<BaseResponse<List<MstMenuEntity>>> = _viewMenu
    fun getMenu(){
        viewModelScope.launch {
            // Setting Loading and obtaining the flow are guarded here; a failure while collecting
            // is caught on the flow. Both post the network error.
            kotlin.runCatching {
                // Set with value rather than postValue, so it takes effect at once on the main
                // thread that viewModelScope launches on.
                _viewMenu.value = BaseResponse.Loading()
                appRepository.getMenu()
            }.apply {
                onSuccess {
                    it.catch { e ->
                        _viewMenu.postValue(BaseResponse.Error(e, 2, "Jaringan Error ...!!!"))
                    }.collect { menu ->
                        if(menu.isNullOrEmpty()){
                            _viewMenu.postValue(BaseResponse.Error(NoDataFoundException()))
                        }else{
                            _viewMenu.postValue(BaseResponse.Success(menu))
                        }
                    }
                }
                // Reached when runCatching failed, for example if getMenu itself threw, so no flow
                // was collected.
                exceptionOrNull()?.let {
                    _viewMenu.postValue(
                        BaseResponse.Error(
                            it,
                            2,
                            "Jaringan Error ...!!!"
                        )
                    )
                }
            }
        }
    }
}
