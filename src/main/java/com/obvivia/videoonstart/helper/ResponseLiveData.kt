/*
 * Bridges a repository Flow to a screen's LiveData inside viewModelScope, so collection stops when
 * the ViewModel is cleared.
 */
package com.obvivia.videoonstart.helper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gandos.core.data.BaseResponse
import com.gandos.core.helper.remote.NoDataFoundException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Sets Loading, then posts each list the fetched Flow emits: an empty one as an Error with
 * NoDataFoundException. A failed fetch, or a failure while collecting, is posted as the network
 * error.
 */
fun <T> ViewModel.loadInto(
    target: MutableLiveData<BaseResponse<List<T>>>,
    fetch: suspend () -> Flow<List<T>>
): Job =
    viewModelScope.launch {
        // Network failures use case 2 and a fixed message, while an empty list keeps case 0 and
        // the exception's own message.
        val networkError = { e: Throwable ->
            target.postValue(BaseResponse.Error(e, 2, "Jaringan Error ...!!!"))
        }
        // Set directly rather than posted, so observers see Loading before the fetch; this needs
        // the main thread, which viewModelScope runs on.
        target.value = BaseResponse.Loading()
        runCatching { fetch() }
            .onSuccess { flow ->
                flow.catch { networkError(it) }.collect {
                    target.postValue(
                        if (it.isEmpty()) BaseResponse.Error(NoDataFoundException())
                        else BaseResponse.Success(it)
                    )
                }
            }
            .onFailure(networkError)
    }
